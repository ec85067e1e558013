/*
 * Handler that turns a message whose what is 1 into a "banner" broadcast through CommonUtils,
 * using the context given at construction. Messages with other codes are ignored.
 */
package com.velridor.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velridor.util.CommonUtils;

final class BannerHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            CommonUtils.sendBroadcastAction(this.context, "banner");
        }
    }

    BannerHandler(ApiClient owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    final ApiClient owner;
    private final Context context;
}
