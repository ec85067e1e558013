/*
 * Forwards scroll events to SearchResultComm's list and loads the next page when the footer is the
 * last visible row after a scroll state change. The list view's tag guards this: only tag 1 starts
 * a load, and it moves the tag to 2 until the handler answers.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class SearchResultCommScrollListener implements OnScrollListener {
    final SearchResultComm searchResultComm;

    SearchResultCommScrollListener(SearchResultComm act) {
        searchResultComm = act;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        searchResultComm.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        searchResultComm.listView.onScrollStateChanged(view, scrollState);

        boolean isLast = false;
        try {
            // Any exception while locating the footer counts as not being at the end.
            isLast = view.getPositionForView(searchResultComm.footerView) == view.getLastVisiblePosition();
        } catch (Exception e) {
            isLast = false;
        }

        int tag = ConvertUtils.objectToInt(searchResultComm.listView.getTag());
        // 滑到底部后自动加载，判断listview加载
        if (isLast && tag == 1) {
            searchResultComm.listView.setTag(2);
            searchResultComm.footerText.setText(R.string.list_loading);
            searchResultComm.footerProgress.setVisibility(View.VISIBLE);
            // pageIndex advances before the request, and the handler steps it back if the load
            // fails. isLoading is cleared so the new rows are appended instead of replacing the
            // list.
            searchResultComm.pageIndex++;
            searchResultComm.isLoading = false;
            searchResultComm.disableProgress();
            searchResultComm.loadResults();
        } else if (isLast && tag == 3) {
            searchResultComm.footerProgress.setVisibility(View.GONE);
            searchResultComm.footerText.setText(R.string.all_data_loaded);
        }
    }
}
