/*
 * Opens the CommList phone popup for the public-service entry that was clicked. A click at a
 * position that resolves to no item is ignored.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.BaiduPublicModel;

final class BaiduItemClickListener implements AdapterView.OnItemClickListener {

	final CommList list;
	
	BaiduItemClickListener(final CommList context) {
		list = context;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		final BaiduPublicModel entry = 
				(BaiduPublicModel) parent.getItemAtPosition(position);
		if (entry != null) {
			list.showPhonePopup(entry);
		}
	}

}
