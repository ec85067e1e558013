/*
 * Handles a tap in the business list. A row with no model starts a new location lookup. Any other
 * row opens CommDetial with the model and the current class name as the title.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.CommModel;

final class CommItemClickListener implements AdapterView.OnItemClickListener {

	final CommList list;

	CommItemClickListener(final CommList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		final CommModel model = (CommModel) parent.getItemAtPosition(position);
		// A null item hides the address text, shows the locating text and posts the list's
		// location runnable to its handler, which fills in the address.
		if (model == null) {
			list.locationText.setVisibility(View.GONE);
			list.locatingText.setVisibility(View.VISIBLE);
			list.handler.post(list.locationRunnable);
		} else {
			Intent intent = new Intent(list, CommDetial.class);
			intent.putExtra("canyin", model);
			intent.putExtra("title", list.classModel.getClassName());
			list.startActivity(intent);
		}
	}

}
