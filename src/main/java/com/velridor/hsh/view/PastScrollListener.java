/*
 * Drives paging for the past-subscriptions list. Scroll events are first forwarded to the list
 * view itself. When the scroll state changes, the list's tag decides what happens if the
 * headerView row is the last visible row. Tag 1 switches to 2, shows the loading text and progress
 * and requests the next page; tag 3 shows the all-loaded text and hides the progress.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class PastScrollListener implements AbsListView.OnScrollListener
{
    final SubscribeListActivityPast activity;

    PastScrollListener(SubscribeListActivityPast subscribelistactivitypastreference)
    {
        this.activity = subscribelistactivitypastreference;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        this.activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        this.activity.listView.onScrollStateChanged(view, scrollState);
        // With no items held there is nothing to page after, so the check stops here.
        if(this.activity.huiQuanList.size() == 0)
        {
            return;
        }

        boolean visible = false;

        // the footer is visible when it is the last visible row
        try
        {
            // If this lookup throws, visible stays false and no page is requested.
            int position = view.getPositionForView(this.activity.headerView);
            int pos      = view.getLastVisiblePosition();
            if(position == pos)
            {
                visible = true;
            }
            else
            {
                visible = false;
            }
        }
        catch(Exception ex) { }

        // Tag 2 and any other value fall through with no action, so a page that is already loading
        // is not requested again.
        switch(ConvertUtils.objectToInt(this.activity.listView.getTag()))
        {
           case 1: 
             if(visible)
             {
               // Setting tag 2 before loading blocks further requests until the tag is changed
               // again.
               this.activity.listView.setTag(Integer.valueOf(2));
               this.activity.headerText.setText(R.string.load_ing);
               this.activity.headerProgress.setVisibility(View.VISIBLE);
               this.activity.loading = false;
               // For example, after page 1 has been shown the next request asks for page 2.
               this.activity.pageIndex = 1 + this.activity.pageIndex;
               this.activity.loadData();
             }
           break;

           case 3: 
              if(visible)
              {
                this.activity.headerText.setText(R.string.all_data_loaded);
                this.activity.headerProgress.setVisibility(View.GONE);
              }
           break;
        }
    }
}
