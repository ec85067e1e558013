/*
 * Takes location fixes from the Baidu location client and spreads each one through the
 * application. It stores the fix on the application object and updates the user's coordinate
 * point. It copies province, city, district and address into static fields, shares the point with
 * AppState, and broadcasts a change action. When the map layer is set up, it also refreshes the
 * layer. Fixes that are null or lack an address string are dropped before anything changes, and
 * POI callbacks are ignored.
 */
package com.velridor.application;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;

public final class LocationReceiver implements BDLocationListener{
	final HSHApplication app;
	
	public LocationReceiver(HSHApplication app) {
		this.app=app;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;
		if (location.getAddrStr() == null) {
			return; // 过滤掉空坐标信息
		}
		app.location = location; // 为全局的location变量赋值
		// An existing point is updated in place rather than replaced, so AppState.defaultLocation
		// and any other holder of it see the new coordinates.
		if (app.myLocation == null) {
			// 当前用户地理坐标点
			app.myLocation = new GeoPointModel(location.getLatitude(),
					location.getLongitude());
		} else { // 修改当前用户地理坐标点
			app.myLocation.setLatitude(location.getLatitude());
			app.myLocation.setLongitude(location.getLongitude());
		}
		// 更新全局客户端位置信息（公共引用）
		HSHApplication.province = app.location.getProvince();
		HSHApplication.city = app.location.getCity();
		HSHApplication.district = app.location.getDistrict();
		HSHApplication.currentAddress = app.location.getAddrStr();
		AppState.defaultLocation = app.myLocation;
		// 广播当前客户端位置变化信息
		Intent intentBroadcastLocation = new Intent();
		intentBroadcastLocation.setAction("location_change_action");
		app.sendBroadcast(intentBroadcastLocation); // 发出广播
		if (app.locationLayer != null && app.mapView != null
				&& app.locationClient != null) { // 地图中显示当前坐标
			// 构造locationData数据
			app.locationData.latitude = app.location.getLatitude();
			app.locationData.longitude = HSHApplication.instance.location
					.getLongitude();
			app.locationData.accuracy = HSHApplication.instance.location
					.getRadius();
			app.locationData.direction = HSHApplication.instance.location
					.getDerect();
			// 更新位置数据
			app.locationLayer.setData(app.locationData);
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
	}

}
