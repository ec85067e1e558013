/*
 * Submits a new account in the background and handles the reply on the main thread. doInBackground
 * posts the registration model, encrypted, through ApiClient2. onPostExecute hides the loading
 * toast. On success it parses the returned user and hands it, with the phone number, to
 * Register.loginUser. On failure it turns the error code into a message and, for an account or
 * phone number already registered, sends the user to the login screen.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.model.OutPutParamer;
import com.velridor.model.UserInfoModel;
import com.velridor.model.UserRegistModel;
import com.velridor.api.ApiClient2;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

final class RegisterTask extends AsyncTask<Object, Object, Object> {
    final Register register;
    private final UserRegistModel model;
    private final String phoneNumber;

    RegisterTask(Register register, UserRegistModel model, String phoneNumber) {
        this.register = register;
        this.model = model;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        ApiClient2.getInstance();
        return ApiClient2.postEncrypted("http://api.example/HttpAPI/UserInfoAPI.ashx?act=regist", model);
    }

    @Override
    protected final void onPostExecute(Object result) {
        OutPutParamer model = (OutPutParamer) result;
        ToastUtil.dismissLoading();
        if (model.getSuccess()) {
            ToastUtil.show(register, "注册成功");
            ToastUtil.show(register, "亲,为方便为您提供更好的服务,请及时完善自己的信息哦..");
            String response = model.getEncryList();
            // A missing or empty payload still shows both toasts but skips the automatic login.
            if (response != null && !"".equals(response)) {
                UserInfoModel user = Register.gson.fromJson(response, new UserInfoTypeToken(this).getType());
                register.loginUser(user, this.phoneNumber);
            }
        } else {
            String err = model.getErrorCode();
            // A null error code becomes an empty string, so the comparisons below cannot fail on
            // null and the case falls through to the generic description.
            String error = err == null ? "" : err;
            if (error.equals("20004")) {
                ToastUtil.show(register, "账号已注册,请登录");
                CommonUtils.openActivity(register, UserLogin.class);
                register.finish();
            } else if (error.equals("20006")) {
                ToastUtil.show(register, "手机号已注册,请登录");
                CommonUtils.openActivity(register, UserLogin.class);
                register.finish();
            } else {
                // Any other code shows the server's description and keeps the form open for
                // another attempt.
                ToastUtil.show(register, model.getDes());
            }
        }
    }
}
