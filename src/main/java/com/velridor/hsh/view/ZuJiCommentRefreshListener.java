/*
 * Runs pull-to-refresh for ZuJiCommentList. It sets page 1 with loading true, so the handler
 * replaces the comments when the fetched page has items.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class ZuJiCommentRefreshListener implements ActionCallback
{
   final ZuJiCommentList commentList;
   
   ZuJiCommentRefreshListener(ZuJiCommentList commentList)
   {
      this.commentList = commentList;
   }
   
   @Override
   public final void onTrigger()
   {
      commentList.pageIndex = 1;
      commentList.loading = true;
      commentList.loadComments();
   }
}
