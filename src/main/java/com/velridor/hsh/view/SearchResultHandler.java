/*
 * Applies the result of an activity search, posted by SearchResultLoadThread, to
 * SearchResultActivity on the main thread. It hides the loading toast, resets the refresh header
 * and merges the returned page into adList. The list view's tag carries the paging state the
 * scroll listener reads: 1 allows another page, 2 marks a page request in flight, and 3 marks the
 * end.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class SearchResultHandler extends Handler {
    final SearchResultActivity searchResultActivity;

    SearchResultHandler(SearchResultActivity act) {
        searchResultActivity = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        ToastUtil.dismissLoading();
        searchResultActivity.listView.resetHeader();

        // Only what == 1 carries data. A failure message ends the loading toast and the refresh,
        // and a pending next-page load is released so scrolling can start another.
        if (msg.what != 1 && Integer.valueOf(2).equals(searchResultActivity.listView.getTag())) {
            searchResultActivity.listView.setTag(1);
            searchResultActivity.pageIndex--;
        }
        if (msg.what == 1) {
            ArrayList<ADInfoModelForList> list = (ArrayList<ADInfoModelForList>) msg.obj;
            if (list == null) {
                list = new ArrayList<ADInfoModelForList>();
            }

            // A refresh (isLoading true) replaces adList only when the new page has rows. A
            // next-page load, where the scroll listener cleared isLoading, appends.
            if (searchResultActivity.isLoading) {
                if (list.size() > 0) {
                    searchResultActivity.adList.clear();
                }
            }
            if (list.size() > 0) {
                searchResultActivity.adList.addAll(list);
            }
            if (searchResultActivity.adList.size() > 0) {
                // A short page is treated as the last one. For example, three rows set tag 3 and
                // the all-loaded footer, while ten rows keep tag 1 so scrolling can fetch page
                // pageIndex + 1.
                if (list.size() < 10) {
                    searchResultActivity.listView.setTag(3);
                    searchResultActivity.footerText.setText(R.string.all_data_loaded);
                    searchResultActivity.footerProgress.setVisibility(View.GONE);
                } else {
                    searchResultActivity.listView.setTag(1);
                }

                searchResultActivity.placeholderImage.setVisibility(View.GONE);
                searchResultActivity.listView.setVisibility(View.VISIBLE);
                searchResultActivity.adapter.notifyDataSetChanged();
            } else if (searchResultActivity.adList.size() <= 0) {
                searchResultActivity.placeholderImage.setVisibility(View.VISIBLE);
                searchResultActivity.listView.setVisibility(View.GONE);
            }
        }
    }
}
