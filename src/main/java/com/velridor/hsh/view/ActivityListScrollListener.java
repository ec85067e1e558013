/*
 * Drives page-by-page loading for the ActivityList screen. Scroll events are forwarded to its list
 * view. When scrolling settles with the footer row as the last visible position and the list tag
 * is 1, it switches the tag to 2, shows a loading footer, advances pageIndex and calls reload to
 * fetch the next page.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class ActivityListScrollListener implements AbsListView.OnScrollListener {
    final ActivityList activity;

    ActivityListScrollListener(ActivityList activityList) {
        activity = activityList;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.listView.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        activity.listView.onScrollStateChanged(absListView, scrollState);
        if (activity.activities.size() != 0) {
            boolean lastItem;
            try {
                // Any exception from the position lookup counts as not being at the end, so no
                // page request starts.
                lastItem = absListView.getPositionForView(activity.headerView) == absListView.getLastVisiblePosition();
            } catch (Exception e) {
                lastItem = false;
            }
            int tr = ConvertUtils.objectToInt(activity.listView.getTag());
            // tag 1: more pages can be loaded
            if (lastItem && tr == 1) {
                // Tag 2 fails the tr == 1 test, so later scroll stops cannot request another page
                // until the tag is set back.
                activity.listView.setTag(Integer.valueOf(2));
                activity.headerText.setText(R.string.loading);
                activity.headerProgress.setVisibility(View.VISIBLE);
                activity.loading = false;
                activity.pageIndex++;
                activity.reload();
            }
        }
    }
}
