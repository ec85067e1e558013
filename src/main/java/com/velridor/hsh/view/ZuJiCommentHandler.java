/*
 * Applies fetch results to ZuJiCommentList on the handler's thread. A success parses ZuJiModel
 * items from the JSON, replaces or appends to the comments and sets the list tag that the scroll
 * listener reads. A failure toasts a network error and undoes a page step.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.OutPutParamer;
import com.velridor.model.ZuJiModel;
import com.velridor.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class ZuJiCommentHandler extends Handler
{
   final ZuJiCommentList commentList;
   
   ZuJiCommentHandler(ZuJiCommentList commentList)
   {
      this.commentList = commentList;
   }
   
   @Override
   public final void handleMessage(Message msg)
   {
      // Indicators stop for every message. what -1, the failure case, reports the error.
      ToastUtil.hideLoading();
      commentList.listView.resetHeader();
      if(msg.what == 1)
      {
         OutPutParamer paramer = (OutPutParamer) msg.obj;
         String encry = paramer.getEncryList();
         Type type = new ZuJiModelListTypeToken(this).getType();
         ArrayList<ZuJiModel> list = ZuJiCommentList.gson.fromJson(encry, type);
         // A refresh with loading set to true replaces the comments only when the new page has
         // items; an empty refresh keeps the old ones.
         if(commentList.loading && list != null && list.size() > 0)
         {
            commentList.comments.clear();
         }
         if(list != null)
         {
            commentList.comments.addAll(list);
         }
         // For example, a refresh that returns 10 items sets tag 1. A next page of 4 then leaves
         // 14 shown, sets tag 3 and shows load_done.
         if(commentList.comments.size() > 0)
         {
            // a full page of 10 means more may follow
            if(list != null && list.size() >= 10)
            {
               commentList.listView.setTag(1);
            }
            else
            {
               commentList.listView.setTag(3);
               commentList.headerProgress.setVisibility(View.GONE);
               commentList.headerText.setText(R.string.load_done);
            }
            commentList.listView.setVisibility(View.VISIBLE);
            commentList.emptyImage.setVisibility(View.GONE);
            commentList.adapter.notifyDataSetChanged();
         }
         else
         {
            commentList.listView.setVisibility(View.GONE);
            commentList.emptyImage.setVisibility(View.VISIBLE);
         }
      }
      else if(msg.what == -1)
      {
         ToastUtil.show(commentList, "网络错误，请检查网络");
         // Tag 2 marks a next-page load. Setting it back to 1 and lowering pageIndex lets the next
         // scroll retry the same page.
         if(Integer.valueOf(2).equals(commentList.listView.getTag()))
         {
            commentList.listView.setTag(1);
            commentList.pageIndex--;
         }
         // With no comments at all, the empty image replaces the list.
         if(commentList.comments.size() == 0)
         {
            commentList.listView.setVisibility(View.GONE);
            commentList.emptyImage.setVisibility(View.VISIBLE);
         }
      }
   }
}
