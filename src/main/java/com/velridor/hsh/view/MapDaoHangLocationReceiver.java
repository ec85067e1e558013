/*
 * Moves MapDaoHang's location marker when a "location_change_action" broadcast arrives. It reads
 * the position from the application's myLocation. The marker is updated only when the application,
 * myLocation, the map controller and the location overlay all exist.
 */
package com.velridor.hsh.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.map.LocationData;
import com.velridor.model.GeoPointModel;

final class MapDaoHangLocationReceiver extends BroadcastReceiver {
	  final MapDaoHang mapDaoHang;

	  MapDaoHangLocationReceiver(MapDaoHang mapDaoHang)
	  {
	    this.mapDaoHang = mapDaoHang;
	  }

	  @Override
	  public final void onReceive(Context context, Intent intent)
	  {
	    String action = intent.getAction();
	    // Any other action, or a missing location, leaves the map untouched.
	    if ((action.equals("location_change_action")) && (this.mapDaoHang.application != null) && (this.mapDaoHang.application.myLocation != null))
	    {
	      if ((this.mapDaoHang.mapController != null) && (this.mapDaoHang.locationOverlay != null))
	      {
	        GeoPointModel currentLocation = this.mapDaoHang.application.myLocation;
	        LocationData locationData = new LocationData();
	        locationData.latitude = currentLocation.getLatitude();
	        locationData.longitude = currentLocation.getLongitude();
	        this.mapDaoHang.locationOverlay.setData(locationData);
	        // The overlay is added only if the map does not already hold it, so repeated
	        // broadcasts never stack copies. This check also puts the overlay back after something
	        // has cleared the overlay list.
	        if (!this.mapDaoHang.mapView.getOverlays().contains(this.mapDaoHang.locationOverlay))
	          this.mapDaoHang.mapView.getOverlays().add(this.mapDaoHang.locationOverlay);
	        this.mapDaoHang.mapView.refresh();
	      }
	    }
	  }
}
