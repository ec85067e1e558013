/*
 * Forwards every scroll event to the list view and drives paging for CommList. When the scroll
 * state changes, it checks whether the header view is the last visible row. If so and more pages
 * remain, it marks the list as loading, advances pageIndex and reloads the list for the current
 * mode.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;
import com.velridor.util.ConvertUtils;

final class CommListScrollListener implements AbsListView.OnScrollListener {
	final CommList list;

	CommListScrollListener(final CommList context) {
		list = context;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		list.listView.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		list.listView.onScrollStateChanged(view, scrollState);
		// There is nothing to page while the list for the current mode (public services or
		// businesses) is empty.
		if ((list.isBaiduMode && list.publicModels.size() == 0)
				|| (!list.isBaiduMode && list.commList.size() == 0)) {
			return;
		}
		boolean scrollEnd = false;
		try {
			// An exception while locating the header view counts as not having reached the end.
			if (view.getPositionForView(list.headerView) == view
					.getLastVisiblePosition()) {
				scrollEnd = true;
			} else {
				scrollEnd = false;
			}
		} catch (Exception ex) {
			scrollEnd = false;
		}
		// list tag: 1 = more pages to load, 2 = loading, 3 = all loaded
		final int state = ConvertUtils.objectToInt(list.listView.getTag());
		if (scrollEnd && state == 1) {
			list.listView.setTag(2);
			list.headerText.setText(R.string.loading);
			list.headerProgress.setVisibility(View.VISIBLE);
			list.pageIndex++;
			// With loading set to false, the result handlers append the next page instead of
			// replacing the items.
			list.loading = false;
			if (list.isBaiduMode) {
				list.reloadBaiduList();
			} else {
				list.reloadList();
			}
		} else if (scrollEnd && state == 3) {
			list.headerProgress.setVisibility(View.GONE);
			list.headerText.setText(R.string.load_finish);
		}
	}

}
