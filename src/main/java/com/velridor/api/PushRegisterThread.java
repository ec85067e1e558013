/*
 * Background thread that registers push-notification info with the portal by posting the model
 * encrypted through ApiClient2.postEncrypted, then reports back through the given Handler. Success
 * sends what 1 with the OutPutParamer as obj. Any exception, such as one from a null cipher when
 * getInstance has not run, sends what -1 with the exception itself as obj. The receiving handler
 * must therefore check what before casting obj.
 */
package com.velridor.api;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.TuiSongInfoModel;
import com.velridor.util.AppState;

final class PushRegisterThread extends Thread {
    private final Handler handler;
    private final TuiSongInfoModel model;

    PushRegisterThread(ApiClient owner, TuiSongInfoModel model, Handler handler) {
        this.owner = owner;
        this.model = model;
        this.handler = handler;
    }

    final ApiClient owner;

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            ApiClient client = AppState.getNetworkService();
            TuiSongInfoModel m = model;
            ApiClient2 requester = client.httpRequester;
            String url = "http://portal.example/HttpAPI/TuiSongServerAPI.ashx?act=registbdtuisong&sign=sign";
            // postEncrypted reports a bad reply inside the OutPutParamer, so what 1 means only
            // that no exception escaped, not that the server accepted the data.
            msg.obj = ApiClient2.postEncrypted(url, m);
            msg.what = 1;

        } catch (Exception exception) {

            exception.printStackTrace();
            msg.obj = exception;
            msg.what = -1;

        }
        // Sent from this worker thread; the Handler delivers it on the looper it was bound to.
        this.handler.sendMessage(msg);
    }
}
