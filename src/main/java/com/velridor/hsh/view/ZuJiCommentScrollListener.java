/*
 * Forwards scroll events to the list view of ZuJiCommentList. When scrolling stops with the row
 * holding headerView last in view, it either loads the next page or shows the load_done text
 * again, chosen by the list tag that ZuJiCommentHandler sets.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class ZuJiCommentScrollListener implements AbsListView.OnScrollListener
{
   final ZuJiCommentList commentList;
   
   ZuJiCommentScrollListener(ZuJiCommentList commentList)
   {
      this.commentList = commentList;
   }
   
   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
   {
      commentList.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
   }
   
   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState)
   {
      commentList.listView.onScrollStateChanged(view, scrollState);
      if(commentList.comments.size() == 0)
         return;
      boolean scrollEnd = false;
      try
      {
         // The end counts as reached when the row holding headerView is the last visible one; an
         // exception is treated as not reached.
         if(view.getPositionForView(commentList.headerView) == view.getLastVisiblePosition())
            scrollEnd = true;
      }
      catch(Exception e)
      {
         scrollEnd = false;
      }
      // list tag: 1 = more pages, 2 = loading, 3 = all loaded
      int state = ConvertUtils.objectToInt(commentList.listView.getTag());
      if(scrollEnd && state == 1)
      {
         // Tag 2 blocks repeat loads until the handler sets 1 or 3. Setting loading to false makes
         // the handler append rather than replace.
         commentList.listView.setTag(2);
         commentList.headerText.setText(R.string.loading);
         commentList.headerProgress.setVisibility(View.VISIBLE);
         commentList.loading = false;
         commentList.pageIndex++;
         commentList.loadComments();
      }
      else if(scrollEnd && state == 3)
      {
         // While the tag is 3, each later scroll to the end shows load_done again.
         commentList.headerProgress.setVisibility(View.GONE);
         commentList.headerText.setText(R.string.load_done);
      }
   }
}
