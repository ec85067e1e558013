/*
 * Fills MyIntegralShowActivity's totals from the API result. A successful response is decoded by
 * Gson into IntegralSum, whose CoinValue and PointValue go into the sum and detail views, and then
 * the bottom layout and scroll view are shown. An unsuccessful response only shows its description
 * as a toast. onError reveals the bottom layout without the scroll view.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.api.ApiCallback;
import com.velridor.hsh.R;
import com.velridor.model.IntegralSum;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

final class IntegralShowCallback implements ApiCallback {
    final MyIntegralShowActivity activity;

    IntegralShowCallback(MyIntegralShowActivity myIntegralShowActivity) {
        activity = myIntegralShowActivity;
    }

    @Override
    public final void onError() {
        ToastUtil.dismissProgress();
        activity.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(OutPutParamer outPutParamer) {
        if (outPutParamer.getSuccess()) {
            String encryList = outPutParamer.getEncryList();
            IntegralSum integralSum = (IntegralSum) MyIntegralShowActivity.gson.fromJson(encryList, IntegralSum.class);
            // If decoding yields null, the texts keep their previous values, but the views are
            // still revealed.
            if (integralSum != null) {
                activity.sumView.setText(integralSum.CoinValue);
                activity.detailView.setText(integralSum.PointValue);
            }
            activity.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
            activity.scrollView.setVisibility(View.VISIBLE);
            ToastUtil.dismissProgress();
            return;
        }
        ToastUtil.dismissProgress();
        ToastUtil.showToast(activity.context, outPutParamer.getDes());
    }
}
