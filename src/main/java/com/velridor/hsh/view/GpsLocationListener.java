/*
 * Watches the platform's location updates for MapShowLine. A non-null new location only shows a
 * toast, and the provider and status callbacks do nothing.
 */
package com.velridor.hsh.view;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.velridor.util.ToastUtil;

final class GpsLocationListener implements LocationListener {
	  final MapShowLine mapShowLine;

	  GpsLocationListener(MapShowLine mapShowLine)
	  {
	    this.mapShowLine = mapShowLine;
	  }

	  @Override
	  public final void onLocationChanged(Location location)
	  {
	    // A null location is ignored, so no toast appears.
	    if (location != null)
	      ToastUtil.showToast(this.mapShowLine, "搜到新位置");
	  }

	  @Override
	  public final void onProviderDisabled(String provider)
	  {
	  }

	  @Override
	  public final void onProviderEnabled(String provider)
	  {
	  }

	  @Override
	  public final void onStatusChanged(String provider, int status, Bundle extras)
	  {
	  }
	}
