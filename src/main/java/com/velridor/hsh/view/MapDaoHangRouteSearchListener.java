/*
 * Draws a single route on MapDaoHang's map from the map SDK's driving or walking search results,
 * and ignores every other result type. Each of the two acting callbacks hides the progress
 * indicator. On a nonzero error or a null result it shows a toast and stops. Otherwise it builds a
 * RouteOverlay, replaces all of the map's overlays with it, refreshes the map and zooms to fit the
 * route.
 */
package com.velridor.hsh.view;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.velridor.util.ToastUtil;

final class MapDaoHangRouteSearchListener implements MKSearchListener {
	  final MapDaoHang mapDaoHang;

	  MapDaoHangRouteSearchListener(MapDaoHang mapDaoHang)
	  {
	    this.mapDaoHang = mapDaoHang;
	  }

	  @Override
	  public final void onGetAddrResult(MKAddrInfo addrInfo, int error)
	  {
	  }

	  @Override
	  public final void onGetBusDetailResult(MKBusLineResult busLineResult, int error)
	  {
	  }

	  @Override
	  public final void onGetDrivingRouteResult(MKDrivingRouteResult drivingRouteResult, int error)
	  {
	    ToastUtil.hideProgress();
	    // The error code is checked before the result, and either one failing ends the callback
	    // with only a toast.
	    if ((error != 0) || (drivingRouteResult == null)) {
	      ToastUtil.showToast(this.mapDaoHang, "抱歉，未找到结果");
	      return;
	    }
	    RouteOverlay routeOverlay = new RouteOverlay(this.mapDaoHang, this.mapDaoHang.mapView);
	    // Clearing the overlays also removes the location marker. MapDaoHangLocationReceiver adds
	    // that marker back on the next location broadcast, because it finds the marker missing.
	    this.mapDaoHang.mapView.getOverlays().clear();
	    // Only the first route of the first plan is drawn, and any other plans are not shown.
	    routeOverlay.setData(drivingRouteResult.getPlan(0).getRoute(0));
	    this.mapDaoHang.mapView.getOverlays().add(routeOverlay);
	    this.mapDaoHang.mapView.refresh();
	    // zoomToSpan uses the overlay's latitude and longitude spans, in millionths of a degree,
	    // so the whole route fits on screen.
	    this.mapDaoHang.mapView.getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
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
	    ToastUtil.hideProgress();
	    if ((error != 0) || (walkingRouteResult == null)) {
	      ToastUtil.showToast(this.mapDaoHang, "抱歉，未找到结果");
	      return;
	    }
	    RouteOverlay routeOverlay = new RouteOverlay(this.mapDaoHang, this.mapDaoHang.mapView);

	    // The route data is set before the overlays are cleared here, which is the reverse of the
	    // driving path. The map ends in the same state.
	    routeOverlay.setData(walkingRouteResult.getPlan(0).getRoute(0));
	    this.mapDaoHang.mapView.getOverlays().clear();
	    this.mapDaoHang.mapView.getOverlays().add(routeOverlay);
	    this.mapDaoHang.mapView.refresh();
	    this.mapDaoHang.mapView.getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
	  }
	}
