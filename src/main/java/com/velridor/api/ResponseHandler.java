/*
 * Handler for push-registration results. On what 1 it takes the OutPutParamer from obj, stops if
 * it is null, and otherwise parses its decrypted encrylist as UserBusTuiSongInfo JSON. Every other
 * code, including -1, is ignored.
 */
package com.velridor.api;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.velridor.model.OutPutParamer;

final class ResponseHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        String result;
        OutPutParamer s;
        switch (msg.what) {
            case 1:
                s = (OutPutParamer)msg.obj;
                if (s == null) {
                    break;
                }
                result = s.getEncryList();
                Gson gson = new Gson();
                // the parsed push info is not used further
                gson.fromJson(result, new UserTuiSongType(this).getType());
        }

    }

    ResponseHandler(ApiClient owner) {
        this.owner = owner;
    }

    final ApiClient owner;
}
