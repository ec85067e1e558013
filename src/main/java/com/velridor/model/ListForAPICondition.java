/*
 * Serializable set of list-query conditions: paging, a name filter, ordering, distance, location,
 * and class, city and area ids. Fields are public and the accessors only read or write them, so
 * nothing checks ranges or relations between values.
 */
package com.velridor.model;

import java.io.Serializable;

public class ListForAPICondition implements Serializable{
	/**
	 * Paging values default to 0 and are never checked here, so a caller that skips setPagesize
	 * sends a page size of 0.
	 */
	public int pageindex;
	public int pagesize;
	public int havAD;

	public String ComName;
	public int OrderByType;
	public int Distence;
	/**
	 * Coordinates are kept as strings exactly as set, with no parsing or numeric check.
	 */
	public String Loc_longitude;
	public String Loc_latitude;
	public int ClassID;
	public int CityID;
	public String Act;
	/**
	 * Declared apart from the other ids but handled the same way; it is 0 until set.
	 */
	public int CityAreaID;
	public int getCityAreaID() {
		return CityAreaID;
	}
	public void setCityAreaID(int cityAreaID) {
		this.CityAreaID = cityAreaID;
	}
	public String getAct() {
		return Act;
	}
	public void setAct(String act) {
		this.Act = act;
	}
	public int getPageindex() {
		return pageindex;
	}
	public int getPagesize() {
		return pagesize;
	}
	public int getHavAD() {
		return havAD;
	}
	public String getComName() {
		return ComName;
	}
	public int getOrderByType() {
		return OrderByType;
	}
	public int getDistence() {
		return Distence;
	}
	public String getLoc_longitude() {
		return Loc_longitude;
	}
	public String getLoc_latitude() {
		return Loc_latitude;
	}
	public int getClassID() {
		return ClassID;
	}
	public int getCityID() {
		return CityID;
	}
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setHavAD(int havAD) {
		this.havAD = havAD;
	}
	public void setComName(String comName) {
		this.ComName = comName;
	}
	public void setOrderByType(int orderByType) {
		this.OrderByType = orderByType;
	}
	public void setDistence(int distence) {
		this.Distence = distence;
	}
	public void setLoc_longitude(String loc_longitude) {
		this.Loc_longitude = loc_longitude;
	}
	public void setLoc_latitude(String loc_latitude) {
		this.Loc_latitude = loc_latitude;
	}
	public void setClassID(int classID) {
		this.ClassID = classID;
	}
	public void setCityID(int cityID) {
		this.CityID = cityID;
	}

}
