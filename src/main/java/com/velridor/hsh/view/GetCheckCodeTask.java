/*
 * Requests a password-recovery code for the entered phone number in the background, then moves on
 * to the code-entry screen. requestCheckCode passes the model and the RetrievePassWord activity to
 * the API client. onPostExecute hides the loading toast and, on success, starts RetrievePassWord2
 * with the phone number.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.AsyncTask;

import com.velridor.model.GetCheckCodeParamModel;
import com.velridor.model.ReGetCheckCodeParamModel;
import com.velridor.api.ApiClient;
import com.velridor.util.ToastUtil;

final class GetCheckCodeTask extends AsyncTask<Object, Object, Object> {
    final RetrievePassWord retrievePassWord;
    private final GetCheckCodeParamModel model;

    GetCheckCodeTask(RetrievePassWord retrievePassWord, GetCheckCodeParamModel model) {
        this.retrievePassWord = retrievePassWord;
        this.model = model;
    }

    /**
     * Exceptions are printed and turned into null, which onPostExecute reports as a failed
     * request.
     */
    private ReGetCheckCodeParamModel requestCheckCode() {
        ReGetCheckCodeParamModel checkCode;
        ApiClient client = new ApiClient();
        try {
            checkCode = client.getRegistCode(this.model, this.retrievePassWord);
        } catch (Exception e) {
            e.printStackTrace();
            checkCode = null;
        }
        return checkCode;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return requestCheckCode();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ReGetCheckCodeParamModel model = (ReGetCheckCodeParamModel) result;
        ToastUtil.dismissLoading();
        // Null means the call itself failed. A returned model with isIssuccess false gets a
        // different toast, so these two cases stay apart.
        if (model == null) {
            ToastUtil.show(retrievePassWord.context, "请求失败");
        } else if (model.isIssuccess()) {
            Intent intent = new Intent(retrievePassWord.context, RetrievePassWord2.class);
            intent.putExtra("phoneNumber", retrievePassWord.phoneNumber);
            retrievePassWord.startActivity(intent);
        } else {
            ToastUtil.show(retrievePassWord.context, "验证码已无效");
        }
    }
}
