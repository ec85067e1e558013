/*
 * Changes the password in the background through modifyPassword, passing the UserModifyPWDModel,
 * the old and new passwords, and PassManager as the context. On success it shows a toast, opens
 * PersonalCenterActivity and finishes PassManager. On failure it shows the server's description as
 * a toast and leaves the screen open.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.hsh.PersonalCenterActivity;
import com.velridor.model.OutPutParamer;
import com.velridor.model.UserModifyPWDModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

final class PasswordChangeTask extends AsyncTask {
    final PassManager manager;
    private final UserModifyPWDModel model;
    private final String newPassword;
    private final String oldPassword;

    PasswordChangeTask(PassManager passManager, UserModifyPWDModel userModifyPWDModel, String oldPassword, String newPassword) {
        manager = passManager;
        model = userModifyPWDModel;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return AppState.getNetworkService().modifyPassword(model, oldPassword, newPassword, manager);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The result is used without a null check, so modifyPassword must return an OutPutParamer.
        OutPutParamer outPutParamer = (OutPutParamer) obj;
        ToastUtil.dismissProgress();
        if (outPutParamer.getSuccess()) {
            ToastUtil.showToast(manager, "修改成功");
            CommonUtils.openActivity(manager, PersonalCenterActivity.class);
            manager.finish();
            return;
        }
        ToastUtil.showToast(manager, outPutParamer.getDes());
    }
}
