package com.velridor.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * One POI of a Baidu place search (copied from MKPoiInfo), kept as a list row and as an
 * EditText tag.
 */
public class PoiSearchModel {
	private String name;
	private String address;
	private String city;
	private String phoneNo;
	private String postCode;
	private GeoPoint point;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public void setPoint(GeoPoint point) {
		this.point = point;
	}
}
