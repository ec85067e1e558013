/*
 * Fetches the user's ZuJi comments on its own thread and sends the outcome to the given handler. A
 * success sends what 1 with the OutPutParamer, and a failure sends what -1 with the exception.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.OutPutParamer;
import com.velridor.model.ZJUserSearchCondition;
import com.velridor.util.AppState;

final class ZuJiCommentFetchThread extends Thread
{
   final ZuJiCommentList commentList;
   private final ZJUserSearchCondition condition;
   private final Handler handler;
   
   ZuJiCommentFetchThread(ZuJiCommentList commentList, ZJUserSearchCondition condition, Handler handler)
   {
      this.commentList = commentList;
      this.condition = condition;
      this.handler = handler;
   }
   
   @Override
   public final void run()
   {
      Message msg = new Message();
      try
      {
         // The user name and auto-login sign go out as uno and sign.
         OutPutParamer paramer = AppState.getNetworkService().getUserZuJi(condition, ZuJiCommentList.userNameOf(commentList), ZuJiCommentList.userPhoneOf(commentList), commentList);
         msg.obj = paramer;
         msg.what = 1;
      }
      catch(Exception e)
      {
         msg.obj = e;
         msg.what = -1;
         e.printStackTrace();
      }
      // Exactly one message is sent per run, success or failure, so the handler always stops its
      // loading indicators.
      handler.sendMessage(msg);
   }
}
