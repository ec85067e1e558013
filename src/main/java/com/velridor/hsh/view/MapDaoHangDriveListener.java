/*
 * Forwards taps on the driving option to the MapDaoHang screen it was built with.
 */
package com.velridor.hsh.view;

import android.view.View;

final class MapDaoHangDriveListener implements View.OnClickListener {
	  /**
	   * The screen whose driving search every tap starts.
	   */
	  final MapDaoHang mapDaoHang;

	  MapDaoHangDriveListener(MapDaoHang mapDaoHang)
	  {
	    this.mapDaoHang = mapDaoHang;
	  }

	  /**
	   * Driving option: every click starts mapDaoHang.searchDriving.
	   */
	  @Override
	  public final void onClick(View view)
	  {
	    this.mapDaoHang.searchDriving();
	  }
}
