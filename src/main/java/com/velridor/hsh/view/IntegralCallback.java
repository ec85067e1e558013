/*
 * Handles the integral log API call for MyIntegral. On success the JSON list is decoded into
 * IntegralLogsRModel items and handed to showLogs. On error the empty image replaces the log list.
 * The progress indicator is dismissed on both paths.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.api.ApiCallback;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class IntegralCallback implements ApiCallback {
    final MyIntegral integral;

    IntegralCallback(MyIntegral myIntegral) {
        integral = myIntegral;
    }

    @Override
    public final void onError() {
        ToastUtil.dismissProgress();
        integral.emptyImage.setVisibility(View.VISIBLE);
        integral.logList.setVisibility(View.GONE);
    }

    @Override
    public final void onResult(OutPutParamer outPutParamer) {
        integral.showLogs((ArrayList) MyIntegral.gson.fromJson(outPutParamer.getEncryList(), new IntegralLogTypeToken(this).getType()));
        ToastUtil.dismissProgress();
    }
}
