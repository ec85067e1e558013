/*
 * Fills the CommList address text from the application's last location, with the province removed.
 * Without a province or a non-empty address, it shows a failure text instead. In both cases the
 * locating text is hidden.
 */
package com.velridor.hsh.view;

import android.view.View;

final class LocationUpdateRunnable implements Runnable {

	final CommList list;

	LocationUpdateRunnable(final CommList context) {
		list = context;
	}

	public void run() {
		list.location = list.application.location;
		if (list.location != null) {
			list.province = list.location.getProvince();
			list.address = list.location.getAddrStr();
		}
		if (list.province != null && list.address != null && !"".equals(list.address)) {
			list.address = list.address.replace(list.province, "");
			list.locationText.setText(list.address + "");
			// On success, any still-queued copy of the list's location runnable is removed from
			// the handler.
			list.handler.removeCallbacks(list.locationRunnable);
		} else {
			list.locationText.setText("定位失败");
		}
		list.locatingText.setVisibility(View.GONE);
		list.locationText.setVisibility(View.VISIBLE);
	}
}
