/*
 * Completes the automatic login started at app launch. A successful reply is parsed into a user,
 * and its ID, number and auto-login parameter are saved to preferences. The local user table is
 * then replaced with that user, the app-wide state is set to member, and push info is registered.
 * A failed reply resets the saved credentials. Every path, including a network error, ends by
 * opening the tab screen and finishing the start activity.
 */
package com.velridor.hsh;

import com.velridor.api.ApiCallback;
import com.velridor.api.ApiClient;
import com.velridor.database.UserOperation;
import com.velridor.model.OutPutParamer;
import com.velridor.model.UserInfoModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

final class AutoLoginCallback implements ApiCallback {
    final AppStartActivity activity;

    AutoLoginCallback(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        ToastUtil.showToast(this.activity, "自动登录失败，请检查网络");
        CommonUtils.openActivity(this.activity, TabParentActivity.class);
        this.activity.finish();
    }

    @Override
    public final void onResult(OutPutParamer paramer) {
        System.out.println(String.valueOf(paramer.getSuccess()) + "out is success?");
        if (paramer.getSuccess()) {
            // This empty model is replaced right away by the parse result.
            UserInfoModel user = new UserInfoModel();
            String encryList = paramer.getEncryList();
            user = (UserInfoModel) AppStartActivity.gson.fromJson(encryList,
                    new UserInfoTypeToken(this).getType());
            PrefsUtil.putInt(this.activity, "id", user.getUserID());
            PrefsUtil.putString(this.activity, "username", user.getUserNO());
            PrefsUtil.putString(this.activity, "autologinparamer", user.getAutoLoginParamer());
            UserOperation.getInstance(this.activity);
            // The delete runs before the save, so the table ends up holding only this user.
            UserOperation.deleteUser();
            UserOperation.getInstance(this.activity);
            UserOperation.saveUser(user);
            AppState.setUserInfo(user);
            AppState.userType = AppState.TYPE_MEMBER;
            if (user != null) {
                ToastUtil.showToast(this.activity, "自动登录成功");
            }

            AppState.getNetworkService();
            ApiClient.registerPushInfo(this.activity);
        } else {
            ToastUtil.showToast(this.activity, paramer.getDes());
            // Zero and empty strings overwrite the saved ID, user name and auto-login parameter.
            PrefsUtil.putInt(this.activity, "id", 0);
            PrefsUtil.putString(this.activity, "username", "");
            PrefsUtil.putString(this.activity, "autologinparamer", "");
        }

        CommonUtils.openActivity(this.activity, TabParentActivity.class);
        this.activity.finish();
    }
}
