/*
 * Starts a nearby search at the touched map point while MapViewActivity's toggle is on. On a
 * press, it switches the toggle image off and converts the pixel position to a GeoPoint, stored as
 * centerPoint. It then builds a condition with a 1000 distance and a page size of 20 and passes it
 * to searchNearby.
 */
package com.velridor.hsh.view;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.hsh.R;
import com.velridor.model.ListForAPICondition;

final class MapTouchListener implements View.OnTouchListener {
	  final MapViewActivity mapViewActivity;

	  MapTouchListener(MapViewActivity mapViewActivity)
	  {
	    this.mapViewActivity = mapViewActivity;
	  }

	  @Override
	  public final boolean onTouch(View pView, MotionEvent pEvent)
	  {
	    // Action 0 is MotionEvent.ACTION_DOWN. Moves, releases and any touch while the toggle is
	    // off pass straight through.
	    if ((pEvent.getAction() != 0) || (!this.mapViewActivity.isToggleOn()))
		      return false;
	    int posx = (int) pEvent.getX();
	    int posy = (int) pEvent.getY();
	    this.mapViewActivity.toggleImage.setTag("n");
	    this.mapViewActivity.toggleImage.setImageDrawable(this.mapViewActivity.getResources().getDrawable(R.drawable.immageicon_show_list_off));
	    // The screen projection turns pixel coordinates into a point in millionths of a degree.
	    this.mapViewActivity.centerPoint = this.mapViewActivity.mapView.getProjection().fromPixels(posx, posy);
	    GeoPoint touchPoint = this.mapViewActivity.centerPoint;
	    ListForAPICondition condition = new ListForAPICondition();
	    condition.setClassID(this.mapViewActivity.selectedClass.getClassID());
	    condition.setCityAreaID(this.mapViewActivity.areaId);
	    condition.setCityID(mapViewActivity.getAreaId());
	    condition.setDistence(1000);
	    // Dividing by one million gives decimal degrees. For example, 39915000 becomes "39.915".
	    condition.setLoc_latitude(String.valueOf(touchPoint.getLatitudeE6() / 1000000.0D));
	    condition.setLoc_longitude(String.valueOf(touchPoint.getLongitudeE6() / 1000000.0D));
	    condition.setPageindex(this.mapViewActivity.pageIndex);
	    condition.setPagesize(20);
	    this.mapViewActivity.searchNearby(this.mapViewActivity.selectedClass, condition);
	    // Returning false leaves the event unconsumed, so the map still receives it for dragging
	    // and zooming.
	    return false;
	  }
	}
