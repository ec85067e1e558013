/*
 * Forwards scroll events to the list view and loads the next page of ActivityListForComm when
 * scrolling stops with the row holding headerView in view.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class ActivityListForCommScrollListener implements AbsListView.OnScrollListener
{
   final ActivityListForComm activity;
   
   ActivityListForCommScrollListener(ActivityListForComm activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
         int totalItemCount)
   {
      // The list view gets every event itself so that its own scroll handling keeps working.
      activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
   }
   
   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState)
   {
      activity.listView.onScrollStateChanged(view, scrollState);
      if(activity.activities.size() == 0)
         return;
      boolean scrollEnd = false;
      try
      {
         // The end counts as reached when the row holding headerView is the last visible one; any
         // exception is treated as not at the end.
         if(view.getPositionForView(activity.headerView) == view.getLastVisiblePosition())
            scrollEnd = true;
      }
      catch(Exception e)
      {
         scrollEnd = false;
      }
      // list tag: 1 = more pages, 2 = loading
      int state = ConvertUtils.objectToInt(activity.listView.getTag());
      if(scrollEnd && state == 1)
      {
         // Tag 2 stops repeat triggers while this page loads. Setting loading to false, where
         // refresh sets it to true, marks this as a next-page load.
         activity.listView.setTag(2);
         activity.headerText.setText(R.string.loading);
         activity.headerProgress.setVisibility(View.VISIBLE);
         activity.loading = false;
         activity.pageIndex++;
         activity.reload();
      }
   }
}
