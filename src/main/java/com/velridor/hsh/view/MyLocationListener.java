/*
 * Feeds the location SDK's position updates into MapSelectMyLoc's map. Each non-null location is
 * copied into the screen's shared locationData object. That data is passed to the location
 * overlay, and then the map is refreshed.
 */
package com.velridor.hsh.view;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 当定位信息改变时，刷新地图
 */
public final class MyLocationListener implements BDLocationListener {
	  final MapSelectMyLoc mapSelectMyLoc;

	  public MyLocationListener(MapSelectMyLoc mapSelectMyLoc)
	  {
	    this.mapSelectMyLoc = mapSelectMyLoc;
	  }

	  @Override
	  public final void onReceiveLocation(BDLocation location)
	  {
	    // A null update is dropped, so the marker keeps its last position.
	    if (location == null)
	      return;
	    // Latitude, longitude, accuracy radius and heading are copied from the update, and the
	    // heading from getDerect is the value that finally stays.
	    this.mapSelectMyLoc.locationData.latitude = location.getLatitude();
	    this.mapSelectMyLoc.locationData.longitude = location.getLongitude();
	    this.mapSelectMyLoc.locationData.direction = 2.0F;
	    this.mapSelectMyLoc.locationData.accuracy = location.getRadius();
	    this.mapSelectMyLoc.locationData.direction = location.getDerect();
	    // The overlay gets the data before the refresh, so the redraw shows the new position.
	    this.mapSelectMyLoc.locationOverlay.setData(this.mapSelectMyLoc.locationData);
	    this.mapSelectMyLoc.mapView.refresh();
	  }

	  @Override
	  public final void onReceivePoi(BDLocation location)
	  {
	  }
	}
