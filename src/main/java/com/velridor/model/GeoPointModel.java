/*
 * Holds one latitude/longitude pair twice: as doubles and as integers scaled by one million, and
 * hands it to the map SDK as a GeoPoint. The constructor, init and both setters each update a
 * double and its scaled integer together. getPoint copies the current scaled values into a cached
 * GeoPoint. getGeoPointModelInstance keeps one static instance built from the first call's
 * arguments.
 */
package com.velridor.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.Serializable;

public class GeoPointModel implements Serializable {

	private GeoPoint _geoPoint;

	private int _LongitudeE6;
	private int _LatitudeE6;

	private double Longitude; // 经度,自定义
	private double Latitude; // 纬度，自定义

	private static GeoPointModel mGeoPointModel;

	public GeoPointModel(double latitude, double longtude) {
		this.Latitude=latitude;
		this.Longitude=longtude;

			// The cast truncates toward zero, e.g. latitude -1.2500007 times 1E6 is -1250000.7,
			// stored as -1250000.
			this._LatitudeE6 = (int) (latitude * 1E6);
			this._LongitudeE6 = (int) (longtude * 1E6);

	}

	/**
	 * Later calls return the first instance and ignore their arguments; use init or the setters to
	 * move it.
	 */
	public static GeoPointModel getGeoPointModelInstance(double latitude, double longtude) {
		if (mGeoPointModel == null) {
			mGeoPointModel = new GeoPointModel(latitude, longtude);
		}
		return mGeoPointModel;

	}

	/**
	 * Reuses one GeoPoint per model, so a point returned earlier is updated in place by the next
	 * call.
	 */
	public GeoPoint getPoint() {
		if (_geoPoint == null) {
			_geoPoint = new GeoPoint(_LatitudeE6, _LongitudeE6);
		} else {
			_geoPoint.setLatitudeE6(_LatitudeE6);
			_geoPoint.setLongitudeE6(_LongitudeE6);

		}
		return _geoPoint;
	}

	public void init(double latitude, double longtude) {
		this.Latitude =latitude;
		this.Longitude=longtude;
		this._LatitudeE6 = (int) (latitude * 1E6);
		this._LongitudeE6 = (int) (longtude * 1E6);

	}

	public int getLongitudeE6() {
		return _LongitudeE6;
	}

	public int getLatitudeE6() {
		return _LatitudeE6;
	}
	

	public double getLongitude() {
		return Longitude;
	}

	public double getLatitude() {
		return Latitude;
	}

	public void setLongitude(double longtude) {
		this.Longitude =longtude;
		this._LongitudeE6 =(int) (longtude*1E6);
	}

	public void setLatitude(double latitude) {
		this.Latitude=latitude;
		this._LatitudeE6=(int) (latitude*1E6);
	}

}
