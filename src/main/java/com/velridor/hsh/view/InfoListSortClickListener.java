/*
 * Applies a sort choice from the popup: it sets orderBy from the row, updates the adapter
 * selection and the sort label, and reloads from page 1 as a fresh load.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

final class InfoListSortClickListener implements AdapterView.OnItemClickListener
{
	final InfoListActivity activity;
	private final String[] options;

	InfoListSortClickListener(final InfoListActivity infoListActivity, final String[] options)
	{
		this.activity = infoListActivity;
		this.options = options;
	}

	@Override
	public final void onItemClick(final AdapterView<?> paramAdapterView, final View paramView, final int paramInt,
			final long paramLong)
	{
		this.activity.popupWindow.dismiss();
		this.activity.pageIndex = 1;
		this.activity.sortIndex = paramInt;
		// Rows 1, 2 and 3 map to orderBy 0, 1 and 6; any other row leaves orderBy as it was.
		switch (paramInt)
		{
		case 1:
			this.activity.orderBy = 0;
			break;
		case 2:
			this.activity.orderBy = 1;
			break;
		case 3:
			this.activity.orderBy = 6;
			break;
		}
		// The adapter's selection is taken from orderBy, not from the row, so row 3 selects
		// position 6.
		this.activity.adapter.setSelectedPosition(this.activity.orderBy);
		// options is indexed one behind the row, so row 2 shows options[1], and the row must be at
		// least 1.
		this.activity.sortText.setText(this.options[(paramInt - 1)]);
		this.activity.loading = true;
		this.activity.isLoading = true;
		InfoListActivity.loadDataFor(this.activity, this.activity.buildSearchCondition());
	}
}
