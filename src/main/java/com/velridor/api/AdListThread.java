/*
 * Runs the ad list POST request off the main thread and passes the outcome to a Handler as exactly
 * one message: what 1 with the response object on success, or what -1 with the caught exception on
 * failure.
 */
package com.velridor.api;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.ProtalCondition;
import com.velridor.util.AppState;

/**
 * 广告
 */
final class AdListThread extends Thread {

    final ApiClient owner;
    private final ProtalCondition condition;

    private final Handler handler;

    AdListThread(ApiClient client, ProtalCondition paramer, Handler handler)
    {
        this.owner = client;
        this.condition = paramer;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try
        {
            ApiClient apiclient = AppState.getNetworkService();
            ProtalCondition paramer = condition;
            // The condition, such as the city id set by the splash screen, is posted through
            // postEncrypted. The response becomes message.obj for the handler to cast.
            message.obj = apiclient.httpRequester.postEncrypted("http://service.example/HttpAPI/ADPush.ashx?act=getlist", paramer);
            message.what = 1;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            message.obj = exception;
            message.what = -1;
        }
        // Sent in both branches, so the handler hears back once per run.
        handler.sendMessage(message);
    }
}
