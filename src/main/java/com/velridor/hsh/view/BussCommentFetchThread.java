/*
 * Fetches a business's comments on a worker thread and reports back through the given Handler. A
 * successful call sends the result with what = 1; any exception is sent as the object with what =
 * -1, so each run sends one message.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.BussCommentModel;
import com.velridor.util.AppState;

final class BussCommentFetchThread extends Thread {
    final BussCommentList host;
    private final Handler handler;
    private final BussCommentModel model;

    BussCommentFetchThread(BussCommentList busscommentlist, BussCommentModel busscommentmodel, Handler handler) {
        super();
        host = busscommentlist;
        model = busscommentmodel;
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        Message message = new Message();
        try
        {
            // The username and auto-login parameter are read from AppState with the host as
            // context.
            message.obj = AppState.getNetworkService().viewBusinessComments(model, AppState.getUsername(host), AppState.getAutoLoginParam(host));
            message.what = 1;
        }
        catch(Exception exception)
        {
            message.obj = exception;
            message.what = -1;
            exception.printStackTrace();
        }
        handler.sendMessage(message);
    }
}
