/*
 * Logs the newly registered user in off the main thread, then leaves the Register screen. On
 * success it registers push info and opens the main activity. Otherwise it shows the server's
 * description and opens the login screen.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.hsh.HSHMainActivity;
import com.velridor.model.OutPutParamer;
import com.velridor.model.UserLoginModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

final class LoginTask extends AsyncTask<Object, Void, Object> {
    final Register register;
    private final UserLoginModel model;

    LoginTask(Register reg, UserLoginModel mod) {
        register = reg;
        model = mod;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return AppState.getNetworkService().login(register, model);
    }

    @Override
    protected final void onPostExecute(Object result) {
        OutPutParamer model = (OutPutParamer) result;
        ToastUtil.dismissLoading();
        if (model.getSuccess()) {
            AppState.getNetworkService().registerPushInfo(register);
            ToastUtil.show(register, "登录成功");
            CommonUtils.openActivity(register, HSHMainActivity.class);
        } else {
            ToastUtil.show(register, model.getDes());
            CommonUtils.openActivity(register, UserLogin.class);
        }
        // Register is finished on both paths, so the registration form is removed whichever screen
        // was opened.
        register.finish();
    }
}
