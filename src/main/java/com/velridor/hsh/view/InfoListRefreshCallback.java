/*
 * On a refresh trigger, resets paging to page 1, sets loading so InfoListHandler replaces rather
 * than appends rows, and reloads with a new search condition.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class InfoListRefreshCallback implements ActionCallback
{
	final InfoListActivity activity;

	InfoListRefreshCallback(final InfoListActivity infoListActivity)
	{
		this.activity = infoListActivity;
	}

	@Override
	public final void onTrigger()
	{
		this.activity.pageIndex = 1;
		this.activity.loading = true;
		InfoListActivity.loadDataFor(this.activity, this.activity.buildSearchCondition());
	}
}
