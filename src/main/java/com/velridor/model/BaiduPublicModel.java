package com.velridor.model;

import java.io.Serializable;

/**
 * A public place from act=searchbaidu (gson target). Coordinates and distance (whole meters) come
 * as strings.
 */
public class BaiduPublicModel implements Serializable {
	private String name;
	private String address;
	private String telephone;
	private String lat;
	private String lng;
	private String distance;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getDistance() {
		return distance;
	}
}
