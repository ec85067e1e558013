/*
 * Runs the follow-list request off the UI thread and hands the outcome to the given Handler as a
 * single Message. The message carries what 1 with the service result in obj, or what -1 with the
 * caught exception. The user name and auto-login parameter are read from AppState, with
 * MyAttention as the context.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.GuanZhuSearchCondition;
import com.velridor.util.AppState;

final class AttentionQueryThread extends Thread {
    final MyAttention attention;
    private final GuanZhuSearchCondition condition;
    private final Handler handler;

    AttentionQueryThread(MyAttention myAttention, GuanZhuSearchCondition guanZhuSearchCondition, Handler handler) {
        attention = myAttention;
        condition = guanZhuSearchCondition;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try {
            message.obj = AppState.getNetworkService().getFollowList(condition, AppState.getUsername(attention), AppState.getAutoLoginParam(attention));
            message.what = 1;
        } catch (Exception e) {
            message.obj = e;
            message.what = -1;
        }
        handler.sendMessage(message);
    }
}
