/*
 * Runs the discount activity detail request through the shared network service on whatever thread
 * runs it. It parses the reply into the detail screen's model and related list, then signals that
 * screen's handler with what 1. A null or unsuccessful reply is signalled with what 2 instead.
 */
package com.velridor.hsh;

import android.os.Message;

import com.velridor.model.ADDetailCondition;
import com.velridor.model.ADDetailConditionCondition;
import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;

final class ADDetailRunnable implements Runnable {
    private final ADDetailConditionCondition condition;
    final ActivityDetial detail;

    ADDetailRunnable(ActivityDetial detail, ADDetailConditionCondition condition) {
        this.detail = detail;
        this.condition = condition;
    }

    @Override
    public final void run() {
        OutPutParamer paramer = AppState.getNetworkService().getDiscountActivityDetail(this.condition);
        if (paramer != null && paramer.getSuccess()) {
            String encryList = paramer.getEncryList();
            // Both fields are set before the message is sent, so the handler can read them when
            // what 1 arrives.
            this.detail.detailModel = ActivityDetial.gson.fromJson(encryList, ADDetailCondition.class);
            this.detail.relatedList = this.detail.detailModel.getListXiangGuanModel();
            Message message = this.detail.handler.obtainMessage();
            message.what = 1;
            this.detail.handler.sendMessage(message);
        } else {
            Message message = this.detail.handler.obtainMessage();
            message.what = 2;
            this.detail.handler.sendMessage(message);
        }
    }
}
