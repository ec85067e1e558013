/*
 * Collects the parameters of an ad search: city, area, type and class IDs, a user ID, paging,
 * location, sort order and a BID. Each field is public and has a plain getter and setter, and the
 * class is Serializable.
 */
package com.velridor.model;

import java.io.Serializable;

public class ADSearchCondition implements Serializable {
	public int CityID;
	public int CityAreaID;
	public int TypeID;
	public int ClassID;
	public String UID;
	/**
	 * pageindex and pagesize default to 0, and this class does not fix whether paging starts at 0
	 * or 1.
	 */
	public int pageindex;
	public int pagesize;
	/**
	 * Location is held as doubles here, unlike the string location fields of the ad models.
	 */
	public double Loc_latitude;
	public double Loc_longitude;

	/**
	 * OrderByEnum is a raw int, and this class does not restrict it to any set of values.
	 */
	public int OrderByEnum;
	public int BID;//获取BID里面的所有广告
	

	public int getBID() {
		return BID;
	}

	public void setBID(int bID) {
		BID = bID;
	}

	public ADSearchCondition() {
		super();
	}

	public int getCityID() {
		return CityID;
	}

	public void setCityID(int cityID) {
		CityID = cityID;
	}

	public int getCityAreaID() {
		return CityAreaID;
	}

	public void setCityAreaID(int cityAreaID) {
		CityAreaID = cityAreaID;
	}

	public int getTypeID() {
		return TypeID;
	}

	public void setTypeID(int typeID) {
		TypeID = typeID;
	}

	public int getClassID() {
		return ClassID;
	}

	public void setClassID(int classID) {
		ClassID = classID;
	}

	

	public int getPageindex() {
		return pageindex;
	}

	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}

	public int getPagesize() {
		return pagesize;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public double getLoc_latitude() {
		return Loc_latitude;
	}

	public void setLoc_latitude(double loc_latitude) {
		Loc_latitude = loc_latitude;
	}

	public double getLoc_longitude() {
		return Loc_longitude;
	}

	public void setLoc_longitude(double loc_longitude) {
		Loc_longitude = loc_longitude;
	}

	public int getOrderByEnum() {
		return OrderByEnum;
	}

	public void setOrderByEnum(int orderByEnum) {
		OrderByEnum = orderByEnum;
	}

	public String getUID() {
		return UID;
	}

	public void setUID(String uID) {
		UID = uID;
	}

}
