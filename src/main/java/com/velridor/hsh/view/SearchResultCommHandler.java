/*
 * Applies the outcome of a business search, posted by SearchResultCommLoadThread, to
 * SearchResultComm on the main thread. It ends the loading indicators and merges a page of results
 * into the shared items list. It also uses the list view's tag as paging state shared with the
 * scroll listener: 1 means another page may load, 2 means a page load is in flight, and 3 means
 * every page is in.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class SearchResultCommHandler extends Handler {
    final SearchResultComm searchResultComm;

    SearchResultCommHandler(SearchResultComm act) {
        searchResultComm = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        ToastUtil.dismissLoading();
        searchResultComm.listView.resetHeader();

        // Only what == 1 carries rows. On failure the loading toast and the refresh indicator end,
        // and a pending next-page load is released so scrolling can start another.
        if (msg.what != 1 && Integer.valueOf(2).equals(searchResultComm.listView.getTag())) {
            searchResultComm.listView.setTag(1);
            searchResultComm.pageIndex--;
        }
        if (msg.what == 1) {
            ArrayList<CommModel> list = (ArrayList<CommModel>) msg.obj;
            if (list == null) {
                list = new ArrayList<CommModel>();
            }

            // When isLoading is true, the load is a fresh one and replaces the list, but only if
            // rows came back, so an empty refresh keeps the old rows. Page loads clear isLoading
            // and append instead.
            if (searchResultComm.isLoading) {
                if (list.size() > 0) {
                    searchResultComm.items.clear();
                }
            }
            if (list.size() > 0) {
                searchResultComm.items.addAll(list);
            }
            if (searchResultComm.items.size() > 0) {
                // A page with fewer than ten rows is taken as the last one. For example, seven
                // rows set tag 3 and show the all-loaded footer, while exactly ten rows set tag 1.
                if (list.size() < 10) {
                    searchResultComm.listView.setTag(3);
                    searchResultComm.footerText.setText(R.string.all_data_loaded);
                    searchResultComm.footerProgress.setVisibility(View.GONE);
                } else {
                    searchResultComm.listView.setTag(1);
                }

                searchResultComm.placeholderImage.setVisibility(View.GONE);
                searchResultComm.listView.setVisibility(View.VISIBLE);
                searchResultComm.adapter.notifyDataSetChanged();
            } else if (searchResultComm.items.size() <= 0) {
                searchResultComm.placeholderImage.setVisibility(View.VISIBLE);
                searchResultComm.listView.setVisibility(View.GONE);
            }
        }
    }
}
