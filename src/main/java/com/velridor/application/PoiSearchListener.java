/*
 * Handles Baidu map search callbacks, acting only on address and POI results. A failed address
 * lookup shows a not-found toast. A POI result is checked for an error code or null result, then
 * cut to at most 30 entries. Each entry is copied field by field into a PoiSearchModel, and the
 * list is handed to the application's poiCallback when one is registered.
 */
package com.velridor.application;

import android.widget.Toast;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.velridor.model.PoiSearchModel;

import java.util.ArrayList;

final class PoiSearchListener implements MKSearchListener {
	final HSHApplication app;

	PoiSearchListener(HSHApplication app){
		this.app=app;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo info, int error) {
		// Any nonzero code counts as failure; a successful lookup does nothing further here.
		if (error != 0) {
			Toast.makeText(app.getApplicationContext(), "抱歉，未找到结果",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult result, int error) {
	}

	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult result,
			int error) {
	}

	@Override
	public final void onGetPoiDetailSearchResult(int type, int error) {
	}

	@Override
	public final void onGetPoiResult(MKPoiResult res, int type,
			int error) {
		// On failure the callback is not called at all, so a listener receives no empty list.
		if (error != 0 || res == null) {
			Toast.makeText(app.getApplicationContext(), "抱歉，未找到结果",
					Toast.LENGTH_LONG).show();
			return;
		}
		final int MaxPoiNum=30;//最多记录返回POI信息数量
		res.getNumPois();
		// Takes the smaller of the current POI count and 30: 45 results yield 30 entries, 12 yield
		// 12.
		int i = MaxPoiNum > res.getCurrentNumPois() ? res.getCurrentNumPois() : MaxPoiNum;
		ArrayList<PoiSearchModel> poiSearchModels = new ArrayList<>();
		for (int j = 0; j < i; j++) {
			MKPoiInfo info = res.getPoi(j);
			// Null entries are skipped, so the list can be shorter than the count computed above.
			if (info == null) {
				continue;
			}
			PoiSearchModel poiSearchModel = new PoiSearchModel();
			poiSearchModel.setName(info.name);
			poiSearchModel.setAddress(info.address);
			poiSearchModel.setCity(info.city);
			poiSearchModel.setPhoneNo(info.phoneNum);
			poiSearchModel.setPoint(info.pt);
			poiSearchModel.setPostCode(info.postCode);
			poiSearchModels.add(poiSearchModel);
		}
		// With no callback registered, the built list is simply dropped.
		if(app.poiCallback!=null){ // 调用回调接口，返回索引到的POI数据
			app.poiCallback.onPoiResultsReceived(poiSearchModels);
		}
	}

	@Override
	public final void onGetShareUrlResult(MKShareUrlResult result,
			int type, int error) {
	}

	@Override
	public final void onGetSuggestionResult(MKSuggestionResult result, int error) {
	}

	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult result,
			int error) {
	}

	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult result,
			int error) {
	}
}
