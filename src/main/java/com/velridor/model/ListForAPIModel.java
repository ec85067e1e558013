/*
 * One entry of a list result: address, ids, contact number, names, star level, picture path, grade
 * and coordinates. Every field is public, and each accessor passes its field through unchanged.
 */
package com.velridor.model;

public class ListForAPIModel {
	public String BAdress;
	public String getBAdress() {
		return BAdress;
	}
	public int getGradeID() {
		return GradeID;
	}
	public String getOrderTel() {
		return OrderTel;
	}
	public String getPicSRC() {
		return PicSRC;
	}
	public String getShortName() {
		return ShortName;
	}
	/**
	 * The coordinate fields here are lower-case loc_, yet the accessor names match
	 * ListForAPICondition's getLoc_latitude and getLoc_longitude. Code that maps by accessor name
	 * sees both classes alike, but code that reads fields by name does not.
	 */
	public String getLoc_latitude() {
		return loc_latitude;
	}
	public String getLoc_longitude() {
		return loc_longitude;
	}
	public void setLoc_latitude(String loc_latitude) {
		this.loc_latitude = loc_latitude;
	}
	public void setLoc_longitude(String loc_longitude) {
		this.loc_longitude = loc_longitude;
	}
	public void setBAdress(String bAdress) {
		this.BAdress = bAdress;
	}
	public void setGradeID(int gradeID) {
		this.GradeID = gradeID;
	}
	public void setOrderTel(String orderTel) {
		this.OrderTel = orderTel;
	}
	public void setPicSRC(String picSRC) {
		this.PicSRC = picSRC;
	}
	public void setShortName(String shortName) {
		this.ShortName = shortName;
	}
	/**
	 * An int here, so ids that arrive as text must be converted to int before setBID.
	 */
	public int BID;
	public int getBID() {
		return BID;
	}
	public void setBID(int bID) {
		this.BID = bID;
	}
	public String getComName() {
		return ComName;
	}
	public String getDName() {
		return DName;
	}
	public void setComName(String comName) {
		this.ComName = comName;
	}
	public void setDName(String dName) {
		this.DName = dName;
	}
	public int getStarLevel() {
		return StarLevel;
	}
	public void setStarLevel(int starLevel) {
		this.StarLevel = starLevel;
	}
	public String ComName;
	public String OrderTel;
	public String DName;
	public int StarLevel;


	public String PicSRC;		//图片路径
	public String ShortName;
	public int GradeID;		//等级
	public String loc_longitude;	//经度
	public String loc_latitude;		//纬度
}
