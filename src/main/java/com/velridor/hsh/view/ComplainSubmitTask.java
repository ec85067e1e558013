/*
 * Submits a ComplainModel through the network service with the stored user name and auto-login
 * parameter. Back on the UI thread, it shows a success or failure toast and closes MyComplain in
 * either case.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.model.ComplainModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class ComplainSubmitTask extends AsyncTask {
    final MyComplain complain;
    private final ComplainModel model;

    ComplainSubmitTask(MyComplain myComplain, ComplainModel complainModel) {
        complain = myComplain;
        model = complainModel;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return AppState.getNetworkService().addComplain(model, AppState.getUsername(complain), AppState.getAutoLoginParam(complain));
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String str;
        // doInBackground must return a non-null Boolean, because the cast and unboxing happen
        // before the progress dialog is dismissed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ToastUtil.dismissProgress();
        if (booleanValue) {
            str = "提交成功";
        } else {
            str = "提交失败,请稍候重试";
        }
        ToastUtil.showToast(complain, str);
        complain.finish();
    }
}
