/*
 * Passes scroll events on to the activity's list view and requests the next page once scrolling
 * settles with the header view as the last visible row. The list view's tag holds a paging state
 * shared with the loader. Only state 1 starts a request, and it is moved to 2 first, so later
 * scroll changes cannot start a second request for the same page.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AbsListView;

import com.velridor.hsh.R;

final class EnshrineScrollListener implements AbsListView.OnScrollListener
{
	final EnshrineActivityList activity;

	EnshrineScrollListener(final EnshrineActivityList activityList)
	{
		this.activity = activityList;
	}

	@Override
	public final void onScroll(final AbsListView paramAbsListView,
			final int paramInt1, final int paramInt2, final int paramInt3)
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
		
		boolean canExecute = false;
		
		try
		{
			// Any exception from the position lookup counts as not being at the end of the list.
			canExecute = paramAbsListView.getPositionForView(this.activity.headerView) == paramAbsListView.getLastVisiblePosition();
		}
		catch(Exception ex)
		{
			canExecute = false;
		}
		
		int flag = com.velridor.util.ConvertUtils.objectToInt(this.activity.listView.getTag());
		
		// Tag 1: more pages available, 2: loading, 3: no more data
		if(canExecute && flag == 1)
		{
			this.activity.listView.setTag(2);
			this.activity.headerText.setText(R.string.pull_to_refresh_refreshing_label);
			this.activity.headerProgress.setVisibility(View.VISIBLE);
			this.activity.loading = false;
			// pageIndex goes up by one, for example from 1 to 2, before requestData, so the
			// request asks for the following page.
			this.activity.pageIndex += 1;
			this.activity.requestData();
		}
	}
}
