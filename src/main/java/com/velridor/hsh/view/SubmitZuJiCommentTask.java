/*
 * Sends a comment for a Business_ZuJi in the background. It then shows a success or failure toast
 * and moves to the comment list of the same business and deal.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.AsyncTask;

import com.velridor.model.Business_ZuJi;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class SubmitZuJiCommentTask extends AsyncTask
{
   private final String comment;
   private final String extra;
   final AddComment activity;
   private final Business_ZuJi business;
   
   SubmitZuJiCommentTask(AddComment activity, Business_ZuJi business, String comment, String extra)
   {
      this.activity = activity;
      this.business = business;
      this.comment = comment;
      this.extra = extra;
   }
   
   @Override
   protected final Object doInBackground(Object... arg0)
   {
      // The call's result must be a Boolean, because onPostExecute casts it to one.
      return AppState.getNetworkService().addBusinessZuJi(business, comment, extra);
   }
   
   @Override
   protected final void onPostExecute(Object result)
   {
      Boolean success = (Boolean) result;
      ToastUtil.hideLoading();
      String content = "评论失败,请稍候重试";
      // Only the toast text depends on the result. Both outcomes open BussCommentList with BID and
      // DID taken from the activity, then close AddComment.
      if(success.booleanValue())
      {
         content = "评论成功,谢谢您的参与";
      }
      ToastUtil.showToast(activity, content);
      Intent intent = new Intent(activity, BussCommentList.class);
      intent.putExtra("BID", activity.businessId);
      intent.putExtra("DID", activity.dealId);
      activity.startActivity(intent);
      activity.finish();
   }
}
