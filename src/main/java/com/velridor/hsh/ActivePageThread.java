/*
 * Posts the activity page parameters in encrypted form on its own thread and passes the outcome to
 * the given handler. A normal reply goes in obj with what 1, and any exception goes in obj with
 * what -1. The receiver must therefore check what before casting obj.
 */
package com.velridor.hsh;

import android.os.Handler;
import android.os.Message;

import com.velridor.api.ApiClient2;
import com.velridor.model.ActivPageParamModel;

final class ActivePageThread extends Thread {
    private final ActivPageParamModel model;
    private final Handler handler;
    final ActivityDetial detail;

    ActivePageThread(ActivityDetial detail, ActivPageParamModel model, Handler handler) {
        this.detail = detail;
        this.model = model;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Message message = new Message();

        try {
            ApiClient2.getInstance();
            message.obj = ApiClient2.postEncrypted(
                    "http://coupons.example/HttpAPI/DiscountActivity.ashx?act=getActivPage", this.model);
            message.what = 1;
        } catch (Exception e) {
            message.what = -1;
            message.obj = e;
        }

        this.handler.sendMessage(message);
    }
}
