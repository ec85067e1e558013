/*
 * Applies a choice from the CommList sort popup. Only a choice that differs from the current one
 * takes effect: it resets to page 1, sets the label and order type, clears the search term, marks
 * a reset and refreshes the list.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.R;

final class SortItemClickListener implements AdapterView.OnItemClickListener {

	final CommList list;

	SortItemClickListener(final CommList context) {
		list = context;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		list.sortPopup.dismiss();
		// Position 1 gives index 0, which is distance order with orderType 1 and distance -1.
		// Position 3 gives index 2, which is labelled from sort_type[2] and sets orderType 3.
		int index = position - 1;
		if (list.sortIndex != index) {
			list.sortIndex = index;
			list.pageIndex = 1;
			if (index == 0) {
				list.sortAnchor.setText("距离排序");
				list.distance = -1;
				list.orderType = 1;
			} else {
				final String[] sortTypes = list.getResources().getStringArray(
						R.array.sort_type);
				list.sortAnchor.setText(sortTypes[index]);
				list.orderType = (list.sortIndex + 1);
			}
			list.searchName = "";
			list.needReset = true;
			list.refreshList();
		}
	}

}
