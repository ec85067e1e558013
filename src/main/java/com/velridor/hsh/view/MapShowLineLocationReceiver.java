/*
 * Keeps MapShowLine's location marker in step with "location_change_action" broadcasts. It reads
 * the position from the application's myLocation and writes it into the location overlay. When the
 * screen's tracking flag is set, it also recentres the map on that position. Nothing happens
 * unless the application, myLocation, the map controller and the location overlay all exist.
 */
package com.velridor.hsh.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.map.LocationData;
import com.velridor.model.GeoPointModel;

final class MapShowLineLocationReceiver extends BroadcastReceiver {
	  final MapShowLine mapShowLine;

	  MapShowLineLocationReceiver(MapShowLine mapShowLine)
	  {
	    this.mapShowLine = mapShowLine;
	  }

	  @Override
	  public final void onReceive(Context context, Intent intent)
	  {
	    String action = intent.getAction();
	    if ((action.equals("location_change_action")) && (this.mapShowLine.application != null) && (this.mapShowLine.application.myLocation != null))
	    {
	      if ((this.mapShowLine.mapController != null) && (this.mapShowLine.locationOverlay != null))
	      {
	        GeoPointModel currentLocation = this.mapShowLine.application.myLocation;
	        LocationData locationData = new LocationData();
	        locationData.latitude = currentLocation.getLatitude();
	        locationData.longitude = currentLocation.getLongitude();
	        this.mapShowLine.locationOverlay.setData(locationData);
	        // The contains check keeps exactly one copy of the marker on the map across repeated
	        // broadcasts.
	        if (!this.mapShowLine.mapView.getOverlays().contains(this.mapShowLine.locationOverlay))
	          this.mapShowLine.mapView.getOverlays().add(this.mapShowLine.locationOverlay);
	        // With tracking off, the marker moves but the view stays where the user left it.
	        if (this.mapShowLine.tracking) {
	          this.mapShowLine.mapController.setCenter(currentLocation.getPoint());
	        }
	        // The map is refreshed last, so the new data, any re-added overlay and the new centre
	        // are drawn together.
	        this.mapShowLine.mapView.refresh();
	      }
	    }
	  }
	}
