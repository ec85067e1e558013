/*
 * Fetches one page of activity search results on a background thread, using the parameters the
 * activity builds. It posts what 1 with the list, or what -1 with the exception, to the given
 * handler.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.ADInfoModelForList;
import com.velridor.util.AppState;

import java.util.ArrayList;

final class SearchResultLoadThread extends Thread {
    final SearchResultActivity activity;
    private final Handler handler;

    SearchResultLoadThread(SearchResultActivity act, Handler handler) {
        activity = act;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try {
            ArrayList<ADInfoModelForList> ads = AppState.getNetworkService().searchActivities(activity.buildSearchParam());
            message.what = 1;
            message.obj = ads;
        } catch (Exception e) {
            e.printStackTrace();
            message.what = -1;
            message.obj = e;
        }
        // The message is sent after the try block, so success and failure both reach the handler.
        handler.sendMessage(message);
    }
}
