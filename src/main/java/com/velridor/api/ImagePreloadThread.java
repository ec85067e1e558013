/*
 * Preloads one image URL on a background thread through the client's image cache and then reports
 * to a Handler. It sends what 1 once loadImage returns and what -1 with the exception if it
 * throws.
 */
package com.velridor.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 *  图片预加载线程，用于处理图片预加载
 */
final class ImagePreloadThread extends Thread {

    final ApiClient owner;
    private final Context context;

    private final String url;

    private final Handler handler;

    ImagePreloadThread(ApiClient client, Context context, String url, Handler handler)
    {
        this.owner = client;
        this.context = context;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Message message = new Message();

        try
        {
            // The ImageView is local and never attached to a layout. It only gives loadImage a
            // target.
            ImageView imageview = new ImageView(context);
            owner.imageCache.loadImage((new StringBuilder()).append("").append(url).toString(), imageview, 0); // loaded before "banner" is sent
            message.what = 1;
        }
        catch(Exception exception)
        {
            message.obj = exception;
            message.what = -1;
        }
        handler.sendMessage(message);
    }
}
