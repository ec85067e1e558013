/*
 * Handles a pick in the CommList area popup. It dismisses the popup and goes back to page 1. When
 * the chosen area differs from the current one, it shows the area's name, stores its ID, clears
 * the search term and reloads the list.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.AreaModel;

import java.util.List;

final class AreaPickListener implements AdapterView.OnItemClickListener {

	final CommList list;

	private final List areas;

	AreaPickListener(final CommList context, final List area) {
		list = context;
		areas = area;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		list.areaPopup.dismiss();
		list.pageIndex = 1;
		// The click position is one ahead of the index into areas, so position 1 selects areas
		// index 0.
		int index = position - 1;
		if (list.areaIndex != index) {
			list.areaIndex = index;
			final AreaModel model = (AreaModel) areas
					.get(list.areaIndex);
			list.filterAnchor.setText(model.getAreaName());
			list.areaId = model.getAreaID();
			list.searchName = "";
			// needReset makes the result handler clear the old items before it adds the reloaded
			// page.
			list.needReset = true;
			list.reloadList();
		}
	}
}
