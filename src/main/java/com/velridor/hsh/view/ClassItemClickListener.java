/*
 * Switches the CommList to the class picked in the class popup. When the picked class ID differs
 * from the current one, it clears the old items, updates the title and picks the adapter from the
 * class's sign ID. showClass then loads the new class.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.ClassModel;
import com.velridor.util.ConvertUtils;

final class ClassItemClickListener implements AdapterView.OnItemClickListener {

	final CommList list;

	ClassItemClickListener(final CommList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		list.classPopup.dismiss();
		// The search term is cleared even when the same class is picked again; the items only
		// when another class is loaded.
		list.searchName = "";
		final ClassModel modelInfo = (ClassModel) parent
				.getItemAtPosition(position);
		if (modelInfo.getClassID() != list.classModel.getClassID()) {
			list.commList.clear();
			list.classModel = modelInfo;
			list.updateTitle();
			// A sign ID that does not parse counts as 1. Only 2, and only when the app allows
			// nearby search, uses the public-service adapter. Every other value uses the business
			// adapter.
			final int signId = ConvertUtils.parseIntOrDefault(
					list.classModel.getSignID(), 1);
			if (signId == 2 && list.application.canSearchNearby()) {
				list.listView.setAdapter(list.publicAdapter);
			} else {
				list.listView.setAdapter(list.listAdapter);
			}
			list.showClass(list.classModel);
		}
	}
}
