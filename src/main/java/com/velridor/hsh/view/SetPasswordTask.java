/*
 * Sets the new password at the end of password recovery in the background. Back on the main
 * thread, it hides the loading toast and reports the outcome. A null result, which also covers any
 * exception from the client, shows the failure toast. Any other result shows success and opens the
 * login screen.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.AsyncTask;

import com.velridor.model.ReSetPWDParamModel;
import com.velridor.model.SetPWDParamModel;
import com.velridor.api.ApiClient;
import com.velridor.util.ToastUtil;

final class SetPasswordTask extends AsyncTask<Object, Object, Object> {
    final RetrievePassWord3 retrievePassWord3;
    private final SetPWDParamModel model;

    SetPasswordTask(RetrievePassWord3 retrievePassWord3, SetPWDParamModel model) {
        this.retrievePassWord3 = retrievePassWord3;
        this.model = model;
    }

    /**
     * Exceptions are printed and mapped to null.
     */
    private ReSetPWDParamModel requestPasswordReset() {
        ReSetPWDParamModel reset;
        ApiClient client = new ApiClient();
        try {
            reset = client.resetPassword(this.model);
        } catch (Exception e) {
            e.printStackTrace();
            reset = null;
        }
        return reset;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return requestPasswordReset();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ReSetPWDParamModel model = (ReSetPWDParamModel) result;
        ToastUtil.dismissLoading();
        if (model == null) {
            ToastUtil.show(retrievePassWord3.context, "修改密码失败");
        } else if (model != null) {
            ToastUtil.show(retrievePassWord3.context, "修改密码成功");
            Intent intent = new Intent(retrievePassWord3.context, UserLogin.class);
            retrievePassWord3.startActivity(intent);
        }
    }
}
