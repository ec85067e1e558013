/*
 * Forwards scroll events to the list view and starts the next-page load when activity.headerView
 * is the last visible row. It shares the list view tag with SubscribeListUsedHandler. Tag 1 allows
 * a load, which this listener moves to 2 while fetching. Tag 3 only re-shows the finished text.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

/**
 * 列表滚动监听器
 */
final class SubscribeListUsedScrollListener implements AbsListView.OnScrollListener {
    final SubscribeListActivityUsed activity;
    SubscribeListUsedScrollListener(SubscribeListActivityUsed activity) {
        this.activity = activity;
    }
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.listView.onScrollStateChanged(view, scrollState);
        // With no coupons there is nothing to page, so only the forwarding above runs.
        if(activity.coupons.size() == 0)
            return;
        boolean isLastItem = false;
        try{
            // If getPositionForView throws, isLastItem stays false and no load starts.
            isLastItem = view.getPositionForView(activity.headerView) == view.getLastVisiblePosition();
        }catch(Exception e) {
        }
        int state = ConvertUtils.objectToInt(activity.listView.getTag());
        if(isLastItem && state == 1) {
            activity.listView.setTag(2);
            activity.headerText.setText(R.string.listview_pulltorefresh_waiting);
            activity.headerProgress.setVisibility(View.VISIBLE);
            // loading false makes the handler append this page. Example: pageindex 2 becomes 3,
            // and page 3 is requested.
            activity.loading = false;
            activity.pageindex = activity.pageindex + 1;
            activity.loadCoupons();
        }else if(isLastItem && state == 3) {
            activity.headerText.setText(R.string.listview_pulltorefresh_finish);
            activity.headerProgress.setVisibility(View.GONE);
        }
    }
}
