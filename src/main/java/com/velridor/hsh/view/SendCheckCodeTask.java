/*
 * Requests a phone-binding check code in the background and reports the result on BindPhoneNumber
 * from the UI thread. A reply with a successful envelope is decoded into
 * ReGetCheckCodeBindParamModel. Only when that model also reports success is the phone layout
 * shown and the user told to watch for the text message.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.view.View;

import com.velridor.model.GetCheckCodeBindParamModel;
import com.velridor.model.OutPutParamer;
import com.velridor.model.ReGetCheckCodeBindParamModel;
import com.velridor.api.ApiClient;
import com.velridor.util.ToastUtil;

final class SendCheckCodeTask extends AsyncTask<Object, Object, Object> {

    SendCheckCodeTask(final BindPhoneNumber activity, final GetCheckCodeBindParamModel requestModel) {
        super();
        this.bindActivity = activity;
        this.requestModel = requestModel;
    }
    private final GetCheckCodeBindParamModel requestModel;
    /**
     * Uses its own ApiClient and returns null when the call throws, so onPostExecute can tell a
     * failed request apart from a server reply.
     */
    private OutPutParamer requestCheckCode() {
        final ApiClient proxy = new ApiClient();
        OutPutParamer opp = null;
        try {
            opp = proxy.getBindMobileCode(this.requestModel, this.bindActivity);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return opp;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return this.requestCheckCode();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final OutPutParamer opp = (OutPutParamer) result;
        // 关闭等待窗口
        ToastUtil.dismissProgress();
        // 请求出错时没有结果
        if (opp == null) {
            return;
        }
        ReGetCheckCodeBindParamModel model = null;
        if (opp.getSuccess()) {
            final String json = opp.getEncryList();
            // Success is checked at two levels: first the envelope through getSuccess, then
            // issuccess inside the decoded payload.
            model = BindPhoneNumber.gson.fromJson(json, ReGetCheckCodeBindParamModel.class);
        } else {
            ToastUtil.showToast(this.bindActivity.context, "" + opp.getDes());
        }
        // model stays null when the envelope failed, so the error toast above is not shown a
        // second time.
        if (model != null) {
            if (model.isIssuccess()) {
            	this.bindActivity.phoneLayout.setVisibility(View.VISIBLE);
            	ToastUtil.showToast(this.bindActivity.context, "已发送，请留意短信");
            } else {
                ToastUtil.showToast(this.bindActivity.context, "" + opp.getDes());
            }
        }
    }
    final BindPhoneNumber bindActivity;
}
