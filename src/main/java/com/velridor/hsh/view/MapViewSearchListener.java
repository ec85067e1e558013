/*
 * Handles the map SDK's geocoding result for MapViewActivity's city, and leaves every other search
 * callback empty. On success it stores the resolved point as userLocation and centres the map. For
 * the centre it prefers the middle cached class, falling back to the geocoded point. It then
 * redraws the cached classes, or starts a nearby search for the selected class when the cache is
 * empty.
 */
package com.velridor.hsh.view;

import android.util.Log;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.model.CommModel;
import com.velridor.model.ListForAPICondition;

/**
 * 地址解析结果监听器
 */
final class MapViewSearchListener implements MKSearchListener {
	final MapViewActivity mapViewActivity;
	MapViewSearchListener(MapViewActivity mapViewActivity) {
		this.mapViewActivity = mapViewActivity;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo addrInfo, int error) {
		// A nonzero error is only logged. The map, userLocation and overlays stay as they were.
		if (error != 0) {
			String errorMsg = String.format("错误号：%d", new Object[] { Integer
					.valueOf(error) });
			Log.i("jl", "MapViewActivity ---  通过主页的城市查到的经纬." + "2cc."
					+ errorMsg);
			return;
		}

		this.mapViewActivity.userLocation = addrInfo.geoPt;
		GeoPoint curCenter = null;
		// 以列表中间一项的位置作为地图中心
		if (this.mapViewActivity.cachedClasses != null
				&& this.mapViewActivity.cachedClasses.size() > 0) {
			// Integer division picks the middle entry. Five cached items give index 2, and four
			// give index 2 as well.
			int index = this.mapViewActivity.cachedClasses.size() / 2;
			CommModel curClass = (CommModel) this.mapViewActivity.cachedClasses.get(index);
			curCenter = MapViewActivity.toGeoPoint(curClass);
		}
		// When there are no cached items, or toGeoPoint returns null, the map centres on the
		// geocoded point instead.
		if (curCenter != null) {
			this.mapViewActivity.mapView.getController().animateTo(curCenter);
		} else {
			this.mapViewActivity.mapView.getController().animateTo(
					addrInfo.geoPt);
		}

		Log.i("jl", "MapViewActivity ---  通过主页的城市查到的经纬.3."
				+ addrInfo.geoPt);

		if (addrInfo.type == 0) {
			String result = String.format("纬度：%f 经度：%f",
					new Object[] {
							Double.valueOf(addrInfo.geoPt
									.getLatitudeE6() / 1E6D),
							Double.valueOf(addrInfo.geoPt
									.getLongitudeE6() / 1E6D) });
		}
		if (addrInfo.type == 1) {
			String result = addrInfo.strAddr;
			Log.i("jl", "MapViewActivity ---  通过主页的城市查到的经纬.....ee.eec "
					+ result);
		}
		// The condition is built before the branch, but it is used only when a fresh search is
		// needed.
		ListForAPICondition condition = this.mapViewActivity
				.buildCondition(this.mapViewActivity.selectedClass.getClassID(),
						this.mapViewActivity.getAreaId(), this.mapViewActivity.areaId,
						this.mapViewActivity.distance, this.mapViewActivity.pageIndex);
		// A non-empty cache is redrawn directly, which avoids a second network search. Otherwise
		// searchNearby fetches results for selectedClass.
		if(this.mapViewActivity.cachedClasses != null && this.mapViewActivity.cachedClasses.size() > 0){
			this.mapViewActivity.showOverlays(this.mapViewActivity.cachedClasses);
		}else{
			this.mapViewActivity
			.searchNearby(this.mapViewActivity.selectedClass, condition);
		}
	}

	@Override
	public final void onGetBusDetailResult(
			MKBusLineResult busLineResult, int error) {
	}

	@Override
	public final void onGetDrivingRouteResult(
			MKDrivingRouteResult drivingRouteResult, int error) {
	}

	@Override
	public final void onGetPoiDetailSearchResult(int type, int error) {
	}

	@Override
	public final void onGetPoiResult(MKPoiResult poiResult,
			int type, int error) {
	}

	@Override
	public final void onGetShareUrlResult(
			MKShareUrlResult shareUrlResult, int type, int error) {
	}

	@Override
	public final void onGetSuggestionResult(
			MKSuggestionResult suggestionResult, int error) {
	}

	@Override
	public final void onGetTransitRouteResult(
			MKTransitRouteResult transitRouteResult, int error) {
	}

	@Override
	public final void onGetWalkingRouteResult(
			MKWalkingRouteResult walkingRouteResult, int error) {
	}
}
