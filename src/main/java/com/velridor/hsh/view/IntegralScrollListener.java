/*
 * Pages the MyIntegral log list. Scroll events go to logList, and a scroll stop with the footer
 * row last visible either loads the next page (tag 1) or shows the load-complete footer (tag 3).
 * Nothing happens while logItems is empty.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class IntegralScrollListener implements AbsListView.OnScrollListener {
    final MyIntegral integral;

    IntegralScrollListener(MyIntegral myIntegral) {
        integral = myIntegral;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        integral.logList.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        boolean lastItem = false;
        integral.logList.onScrollStateChanged(absListView, scrollState);
        if (integral.logItems.size() != 0) {
            try {
                // A failed position lookup leaves lastItem false, so neither loading nor the
                // complete footer is triggered.
                lastItem = absListView.getPositionForView(integral.headerView) == absListView.getLastVisiblePosition();
            } catch (Exception e) {
            }
            int tr = ConvertUtils.objectToInt(integral.logList.getTag());
            if (lastItem && tr == 1) {
                integral.logList.setTag(Integer.valueOf(2));
                integral.headerText.setText(R.string.loading);
                integral.headerProgress.setVisibility(View.VISIBLE);
                // isRefresh is false here, unlike the refresh listener's true, and goes with the
                // incremented pageIndex into requestLogs. Tag 2 matches neither branch, which
                // blocks repeat requests.
                integral.isRefresh = false;
                integral.pageIndex = integral.pageIndex + 1;
                integral.requestLogs();
            } else if (lastItem && tr == 3) {
                integral.headerText.setText(R.string.loadcomplete);
                integral.headerProgress.setVisibility(View.GONE);
            }
        }
    }
}
