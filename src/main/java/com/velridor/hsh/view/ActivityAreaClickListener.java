/*
 * Handles a pick in the ActivityList area popup. It closes the popup, marks a refresh and goes
 * back to page 1. Only when a different area is chosen does it store that area's name and ID on
 * the list and request activities for the new condition.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.AreaModel;

import java.util.List;

final class ActivityAreaClickListener implements AdapterView.OnItemClickListener {

	final ActivityList list;

	private final List areas;

	ActivityAreaClickListener(final ActivityList list,
			final List area) {
		this.list = list;
		this.areas = area;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		list.areaPopupHolder.dismiss();
		list.refreshPending = true;
		list.pageIndex = 1;
		// The click position is one ahead of the index into areas, so position 1 selects areas
		// index 0.
		int tempIndex = position - 1;
		if (list.areaIndex != tempIndex) {
			list.areaIndex = tempIndex;
			final AreaModel model = (AreaModel) areas
					.get(list.areaIndex);
			list.areaText.setText(model.getAreaName());
			list.cityAreaId = model.getAreaID();
			list.loadingDone = true;
			list.requestActivities(list.buildCondition());
		}
	}
}
