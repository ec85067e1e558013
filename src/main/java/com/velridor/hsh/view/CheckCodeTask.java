/*
 * Verifies a password-recovery code in the background and, on success, opens the next recovery
 * screen. doInBackground calls the API client with the supplied model. onPostExecute runs on the
 * main thread and hides the loading toast. It then either forwards the returned NiChen, UBID and
 * phone number to RetrievePassWord3 or shows a failure toast.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.AsyncTask;

import com.velridor.model.CheckCodeParamModel;
import com.velridor.model.ReCheckCodeParamModel;
import com.velridor.api.ApiClient;
import com.velridor.util.ToastUtil;

final class CheckCodeTask extends AsyncTask<Object, Object, Object> {
    final RetrievePassWord2 retrievePassWord2;
    private final CheckCodeParamModel model;

    CheckCodeTask(RetrievePassWord2 retrievePassWord2, CheckCodeParamModel model) {
        this.retrievePassWord2 = retrievePassWord2;
        this.model = model;
    }

    /**
     * Any exception from the client becomes null, so onPostExecute treats network or parse errors
     * the same way as a rejected code.
     */
    private ReCheckCodeParamModel requestVerifyCode() {
        ReCheckCodeParamModel verify;
        ApiClient client = new ApiClient();
        try {
            verify = client.checkRegistCode(this.model);
        } catch (Exception e) {
            e.printStackTrace();
            verify = null;
        }
        return verify;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return requestVerifyCode();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ReCheckCodeParamModel model = (ReCheckCodeParamModel) result;
        ToastUtil.dismissLoading();
        // A null result and a result with issuccess false both lead to the same failure toast.
        if (model != null && model.issuccess) {
            Intent intent = new Intent(retrievePassWord2.context, RetrievePassWord3.class);
            intent.putExtra("NiChen", model.getNiChen());
            intent.putExtra("UBID", model.getUBID());
            intent.putExtra("TelNo", model.getTelNo());
            retrievePassWord2.startActivity(intent);
        } else {
            ToastUtil.show(retrievePassWord2.context, "验证失败");
        }
    }
}
