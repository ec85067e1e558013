/*
 * Shows the app's last location on the favourites screen as an address with the province removed.
 * Without a province or a non-empty address, it shows a failure text instead. In both cases the
 * hint is hidden and the address text is shown.
 */
package com.velridor.hsh.view;

import android.view.View;

final class EnshrineLocationRunnable implements Runnable {

	final EnshrineActivityList list;

	EnshrineLocationRunnable(final EnshrineActivityList list) {
		this.list = list;
	}

	public void run() {
		list.location = list.app.location;
		if (list.location != null) {
			list.province = list.location.getProvince();
			list.address = list.location.getAddrStr();
		}
		if (list.province != null && list.address != null && !"".equals(list.address)) {
			// replace removes every occurrence of the province text, not only a leading one.
			list.address = list.address.replace(list.province, "");
			list.locationText.setText(list.address + "");
			list.handler.removeCallbacks(list.refreshTask);
		} else {
			list.locationText.setText("定位失败");
		}
		list.locationHintText.setVisibility(View.GONE);
		list.locationText.setVisibility(View.VISIBLE);
	}

}
