/*
 * Holds a single public city id, 0 until set.
 */
package com.velridor.model;

public class ProtalCondition {
	public int getCityid() {
		return Cityid;
	}

	public void setCityid(int cityid) {
		this.Cityid = cityid;
	}

	public int Cityid;
}
