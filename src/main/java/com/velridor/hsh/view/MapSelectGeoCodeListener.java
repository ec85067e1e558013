/*
 * Receives the map SDK's reverse geocoding result for MapSelectMyLoc and writes the address text
 * into MapSelectMyLoc's static hintText view. Every other search callback is left empty.
 */
package com.velridor.hsh.view;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

final class MapSelectGeoCodeListener implements MKSearchListener {
	  /**
	   * Only the screen reference is kept. The result is written through the static hintText
	   * field, not through this instance.
	   */
	  MapSelectGeoCodeListener(MapSelectMyLoc mapSelectMyLoc)
	  {
	    this.mapSelectMyLoc = mapSelectMyLoc;
	  }
	  final MapSelectMyLoc mapSelectMyLoc;
	  @Override
	  public final void onGetAddrResult(MKAddrInfo addrInfo, int error)
	  {
	    // A nonzero error, a null result or a missing hintText view ends the callback silently, so
	    // the old hint text stays.
	    if (error != 0 || addrInfo == null || MapSelectMyLoc.hintText == null) {
	      return;
	    }
	    // strAddr is written as it arrives, so a null or empty address shows whatever setText
	    // makes of that value.
	    MapSelectMyLoc.hintText.setText(addrInfo.strAddr);
	  }

	  @Override
	  public final void onGetBusDetailResult(MKBusLineResult busLineResult, int error)
	  {
	  }

	  @Override
	  public final void onGetDrivingRouteResult(MKDrivingRouteResult drivingRouteResult, int error)
	  {
	  }

	  @Override
	  public final void onGetPoiDetailSearchResult(int type, int error)
	  {
	  }

	  @Override
	  public final void onGetPoiResult(MKPoiResult poiResult, int type, int error)
	  {
	  }

	  @Override
	  public final void onGetShareUrlResult(MKShareUrlResult shareUrlResult, int type, int error)
	  {
	  }

	  @Override
	  public final void onGetSuggestionResult(MKSuggestionResult suggestionResult, int error)
	  {
	  }

	  @Override
	  public final void onGetTransitRouteResult(MKTransitRouteResult transitRouteResult, int error)
	  {
	  }

	  @Override
	  public final void onGetWalkingRouteResult(MKWalkingRouteResult walkingRouteResult, int error)
	  {
	  }
}
