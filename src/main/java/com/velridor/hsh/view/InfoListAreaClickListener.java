/*
 * Applies the area picked in the drop-down window. It resets paging to page 1 and, for a new area,
 * updates the filter button text and cityAreaId and then reloads the list.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.AreaModel;

import java.util.List;

final class InfoListAreaClickListener implements AdapterView.OnItemClickListener
{
	final InfoListActivity activity;
	private final List areas;

	InfoListAreaClickListener(final InfoListActivity activity, final List areas)
	{
		this.activity = activity;
		this.areas = areas;
	}

	@Override
	public final void onItemClick(final AdapterView<?> paramAdapterView, final View paramView, final int paramInt,
			final long paramLong)
	{
		this.activity.dropDownWindow.dismiss();
		this.activity.loading = true;
		this.activity.pageIndex = 1;
		// Row positions run one ahead of the areas list, so row 1 maps to area 0 and row 3 to area
		// 2.
		int index = paramInt - 1;
		// Picking the area already selected only closes the window, though loading and pageIndex
		// are still reset.
		if (this.activity.areaIndex != index)
		{
			this.activity.areaIndex = index;
			AreaModel area = (AreaModel) this.areas.get(index);
			this.activity.filterButton.setText(area.getAreaName());
			this.activity.cityAreaId = area.getAreaID();
			this.activity.hasFilter = true; // a district without items must not keep the old rows
			this.activity.isLoading = true;
			InfoListActivity.loadDataFor(this.activity, this.activity.buildSearchCondition());
		}
	}
}
