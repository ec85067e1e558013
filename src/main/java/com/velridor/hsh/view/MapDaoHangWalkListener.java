/*
 * Forwards taps on the walking option to the MapDaoHang screen it was built with.
 */
package com.velridor.hsh.view;

import android.view.View;

final class MapDaoHangWalkListener implements View.OnClickListener {
	/**
	 * The screen whose walking search every tap starts.
	 */
	final MapDaoHang mapDaoHang;

	MapDaoHangWalkListener(MapDaoHang mapDaoHang) {
		this.mapDaoHang = mapDaoHang;
	}

	/**
	 * Walking option: every click starts mapDaoHang.searchWalking.
	 */
	@Override
	public final void onClick(View view) {
		this.mapDaoHang.searchWalking();
	}
}
