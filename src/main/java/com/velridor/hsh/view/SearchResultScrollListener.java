/*
 * Passes scroll events on to SearchResultActivity's list and starts the next page load when the
 * footer becomes the last visible row. The load starts only while the list view's tag is 1.
 * Setting the tag to 2 blocks further loads until SearchResultHandler sets it back.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class SearchResultScrollListener implements OnScrollListener {
    final SearchResultActivity searchResultActivity;

    SearchResultScrollListener(SearchResultActivity act) {
        searchResultActivity = act;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        searchResultActivity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        searchResultActivity.listView.onScrollStateChanged(view, scrollState);

        boolean isLast = false;
        try {
            // If locating the footer throws, the list is treated as not scrolled to the end.
            isLast = view.getPositionForView(searchResultActivity.footerView) == view.getLastVisiblePosition();
        } catch (Exception e) {
            isLast = false;
        }

        int tag = ConvertUtils.objectToInt(searchResultActivity.listView.getTag());
        // 滑到底部后自动加载，判断listview加载
        if (isLast && tag == 1) {
            searchResultActivity.listView.setTag(2);
            searchResultActivity.footerText.setText(R.string.list_loading);
            searchResultActivity.footerProgress.setVisibility(View.VISIBLE);
            // pageIndex is raised before loading. SearchResultHandler lowers it again if the
            // request fails, so the same page is retried on the next scroll.
            searchResultActivity.pageIndex= searchResultActivity.pageIndex+1;
            // Clearing isLoading makes the handler append this page instead of replacing adList.
            searchResultActivity.isLoading=false;
            searchResultActivity.disableProgress();
            searchResultActivity.loadResults();
        } else if (isLast && tag == 3) {
            searchResultActivity.footerProgress.setVisibility(View.GONE);
            searchResultActivity.footerText.setText(R.string.all_data_loaded);
        }
    }
}
