/*
 * Runs one business search on a background thread and reports the result to SearchResultComm's
 * handler. It builds the condition from the activity's current state and calls the network service
 * with the account key. It then sends what 1 with the rows, or what -1 with the exception.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.CommModel;
import com.velridor.model.ListForAPICondition;
import com.velridor.api.ApiClient;
import com.velridor.util.AppState;

import java.util.ArrayList;

final class SearchResultCommLoadThread extends Thread {
    final SearchResultComm searchResultComm;

    private final Handler handler;

    SearchResultCommLoadThread(SearchResultComm act, Handler handler) {
        searchResultComm = act;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            ApiClient client = AppState.getNetworkService();
            ListForAPICondition condition = searchResultComm.buildSearchCondition();
            ArrayList<CommModel> list = client.searchBusinessList(condition, searchResultComm.getAccountKey());
            msg.what = 1;
            msg.obj = list;
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
        }
        // A message is sent after the try block on both paths, so the handler can end the loading
        // state on failure too.
        handler.sendMessage(msg);
    }
}
