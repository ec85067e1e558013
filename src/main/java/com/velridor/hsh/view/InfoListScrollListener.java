/*
 * Passes scroll events on to the activity's list view and requests the next page once scrolling
 * settles with the header view as the last visible row. Only paging state 1 starts a request, and
 * the tag is set to 2 first, so repeated scroll events cannot request the same page twice.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;

final class InfoListScrollListener implements AbsListView.OnScrollListener
{
	final InfoListActivity activity;

	InfoListScrollListener(final InfoListActivity infoListActivity)
	{
		this.activity = infoListActivity;
	}

	@Override
	public final void onScroll(final AbsListView paramAbsListView, final int paramInt1, final int paramInt2,
			final int paramInt3)
	{
		this.activity.listView.onScroll(paramAbsListView, paramInt1, paramInt2, paramInt3);
	}

	@Override
	public final void onScrollStateChanged(final AbsListView paramAbsListView, final int paramInt)
	{
		this.activity.listView.onScrollStateChanged(paramAbsListView, paramInt);

		// An empty list never triggers paging.
		if (this.activity.dataList.size() == 0)
		{
			return;
		}
		boolean flag = false;
		try
		{
			// Any exception from the position lookup counts as not being at the end of the list.
			flag = (paramAbsListView.getPositionForView(this.activity.headerView) == paramAbsListView.getLastVisiblePosition());
		} catch (Exception localException)
		{
			flag = false;
		}

		// objectToInt reads the tag that InfoListHandler writes: 1 after a full page and 3 after a
		// short one.
		int i = com.velridor.util.ConvertUtils.objectToInt(this.activity.listView.getTag());

		// Tag 1: more pages available, 2: loading, 3: no more data
		if ((flag) && (i == 1))
		{
			this.activity.listView.setTag(2);
			this.activity.headerText.setText(R.string.pull_to_refresh_refreshing_label);
			this.activity.headerProgress.setVisibility(View.VISIBLE);
			// loading false makes InfoListHandler append this page instead of replacing the rows,
			// and pageIndex moves on by one.
			this.activity.loading = false;
			this.activity.pageIndex += 1;
			this.activity.requestList();
		}
	}
}
