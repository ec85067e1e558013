/*
 * Forwards scroll events to MyAttention's list. When scrolling stops with the footer row as the
 * last visible position, it either asks for the next page or shows the load-complete footer,
 * depending on the list tag. Neither happens while the list holds no items.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class AttentionScrollListener implements AbsListView.OnScrollListener {
    final MyAttention attention;

    AttentionScrollListener(MyAttention myAttention) {
        attention = myAttention;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        attention.attentionList.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        boolean lastItem = false;
        attention.attentionList.onScrollStateChanged(absListView, scrollState);
        if (attention.attentionItems.size() != 0) {
            try {
                // If the position lookup throws, lastItem keeps its false default and neither
                // branch runs.
                lastItem = absListView.getPositionForView(attention.headerView) == absListView.getLastVisiblePosition();
            } catch (Exception e) {
            }
            int tr = ConvertUtils.objectToInt(attention.attentionList.getTag());
            // tag 1: more pages can be loaded, tag 3: everything loaded
            if (lastItem && tr == 1) {
                // Tag 2 is set before loadAttentions, so later scroll stops match neither 1 nor 3.
                // Only one page is requested at a time, until AttentionHandler writes 1 or 3 back.
                attention.attentionList.setTag(Integer.valueOf(2));
                attention.headerText.setText(R.string.loading);
                attention.headerProgress.setVisibility(View.VISIBLE);
                attention.loading = false;
                attention.pageIndex = attention.pageIndex + 1;
                attention.loadAttentions();
            } else if (lastItem && tr == 3) {
                attention.headerProgress.setVisibility(View.GONE);
                attention.headerText.setText(R.string.loadcomplete);
            }
        }
    }
}
