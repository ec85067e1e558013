package com.velridor.hsh.view;

import android.view.View;

final class MapDaoHangOptionThreeListener implements View.OnClickListener {
	  final MapDaoHang mapDaoHang;

	  MapDaoHangOptionThreeListener(MapDaoHang mapDaoHang)
	  {
	    this.mapDaoHang = mapDaoHang;
	  }

	  /**
	   * Bus option: every click opens the bus list through openBusList.
	   */
	  @Override
	  public final void onClick(View view)
	  {
	    this.mapDaoHang.openBusList();
	  }
}
