/*
 * Receives the ad list result on the handler's thread. It parses the encrypted-list JSON into
 * MainImageSrc objects with the client's Gson, caches banner images through the client, and
 * publishes the list through AppState.
 */
package com.velridor.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;

import java.util.ArrayList;

final class AdListHandler extends Handler {

    final ApiClient owner;
    private final Context context;

    AdListHandler(ApiClient client, Context context)
    {
        this.owner = client;
        this.context = context;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // Only what 1 carries a response, so any other message is ignored and the stored images
        // stay as they were.
        if(message.what == 1)
        {
            OutPutParamer outputparamer = (OutPutParamer)message.obj;
            if(outputparamer != null)
            {
                String s = outputparamer.getEncryList();
                if(outputparamer.getSuccess())
                {
                    // Banner caching runs only for a non-empty list, but the parsed list is stored
                    // whatever its size.
                    ArrayList arraylist = (ArrayList)owner.gson.fromJson(s, (new MainImageListTypeToken(this)).getType());
                    if(arraylist != null && arraylist.size() > 0)
                        owner.cacheBannerImages(context, arraylist);
                    AppState.setMainImages(arraylist);
                } else
                {
                    // A response that is not successful clears the stored images.
                    AppState.setMainImages(null);
                }
            }
        }
    }
}
