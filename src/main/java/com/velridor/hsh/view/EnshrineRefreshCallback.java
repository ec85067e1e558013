/*
 * On a refresh trigger, resets paging to page 1, sets loading to true, and starts a load with a
 * freshly built search condition.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class EnshrineRefreshCallback implements ActionCallback
{
	final EnshrineActivityList activity;

	EnshrineRefreshCallback(final EnshrineActivityList execute)
	{
		this.activity = execute;
	}

	@Override
	public final void onTrigger()
	{
		this.activity.pageIndex = 1;
		this.activity.loading = true;
		EnshrineActivityList.loadDataFor(this.activity, this.activity.buildSearchCondition());
	}
}
