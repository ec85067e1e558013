/*
 * Fetches the full activity details for the pager screen's coupon on a background thread. The
 * request is built from the coupon's BID, converted to an int, along with its DID and UDID. The
 * reply is stored in lastDetail, and detailHandler is signalled with what 1 when a reply arrived
 * or what 2 when it was null.
 */
package com.velridor.hsh;

import android.os.Message;
import android.util.Log;

import com.velridor.model.ActivPageDetailsParamModel;
import com.velridor.util.AppState;
import com.velridor.util.ConvertUtils;

/**
 * 获取活动基本信息线程
 * 
 */
final class DetailLoadThread extends Thread {
    final MyDiscountActivityPagerDetail detail;

    DetailLoadThread(MyDiscountActivityPagerDetail detail) {
        super();
        this.detail = detail;
    }

    @Override
    public final void run() {
        ActivPageDetailsParamModel model = new ActivPageDetailsParamModel();
        model.setBID(ConvertUtils.objectToInt(this.detail.coupon.getBID()));
        model.setDID(this.detail.coupon.getDID());
        model.setUDID(this.detail.coupon.getUDID());

        try {
            // lastDetail is written before the message is sent, so the handler can read it once
            // what 1 arrives.
            this.detail.lastDetail = AppState.getNetworkService().getActivityDetails(model);
            if (this.detail.lastDetail != null) {
                Message message = this.detail.detailHandler.obtainMessage();
                message.what = 1;
                this.detail.detailHandler.sendMessage(message);
            } else {
                Message message = this.detail.detailHandler.obtainMessage();
                message.what = 2;
                this.detail.detailHandler.sendMessage(message);
            }
        } catch (Exception e) {
            // On an exception the log records it and the handler is told with what 2.
            Log.i("cp", "TAG--- ，exception: " + e.getMessage());
            Message message = this.detail.detailHandler.obtainMessage();
            message.what = 2;
            this.detail.detailHandler.sendMessage(message);
        }

        // The thread was built with no Runnable target, so Thread.run does nothing here.
        super.run();
    }
}
