/*
 * Forwards a click to MapDaoHang's openBusList.
 */
package com.velridor.hsh.view;

import android.view.View;

final class MapDaoHangBusListener implements View.OnClickListener {
	  final MapDaoHang mapDaoHang;

	  MapDaoHangBusListener(MapDaoHang mapDaoHang)
	  {
	    this.mapDaoHang = mapDaoHang;
	  }

	  @Override
	  public final void onClick(View view)
	  {
	    this.mapDaoHang.openBusList();
	  }
}
