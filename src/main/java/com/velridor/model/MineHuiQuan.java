/*
 * Serializable MineHuiQuan record with ids, names, codes, state and type ids, counts, a picture
 * string, the Ratings flag, star level, a memo and EvalueDateStr. Every field is public, so
 * callers may bypass the accessors, which only read or write the field.
 */
package com.velridor.model;

import java.io.Serializable;

public class MineHuiQuan implements Serializable{
	public String getBID() {
		return BID;
	}
	public String getBusName() {
		return BusName;
	}
	public int getDBusTypeID() {
		return DBusTypeID;
	}
	public String getDID() {
		return DID;
	}
	public String getDName() {
		return DName;
	}
	/**
	 * The date stays as text exactly as set; nothing here parses or formats it.
	 */
	public String getEvalueDateStr() {
		return EvalueDateStr;
	}
	public String getMemorandum() {
		return Memorandum;
	}
	public String getPicStr() {
		return PicStr;
	}
	public int getStarLevel() {
		return StarLevel;
	}
	public String getUDCode() {
		return UDCode;
	}
	public String getUDID() {
		return UDID;
	}
	public String getUDNO() {
		return UDNO;
	}
	public int getUDSateID() {
		return UDSateID;
	}
	public int getUserCount() {
		return UserCount;
	}
	public int getUserID() {
		return UserID;
	}
	/**
	 * Boolean getter named is plus the property, per JavaBeans; Ratings starts false until
	 * setRatings runs.
	 */
	public boolean isRatings() {
		return Ratings;
	}
	/**
	 * Here BID is a String, unlike the int BID of ListForAPIModel and the float BID of
	 * IntegralModel, so values copied across must be converted.
	 */
	public void setBID(String bID) {
		BID = bID;
	}
	public void setBusName(String busName) {
		BusName = busName;
	}
	public void setDBusTypeID(int dBusTypeID) {
		DBusTypeID = dBusTypeID;
	}
	public void setDID(String dID) {
		DID = dID;
	}
	public void setDName(String dName) {
		DName = dName;
	}
	public void setEvalueDateStr(String evalueDateStr) {
		EvalueDateStr = evalueDateStr;
	}
	public void setMemorandum(String memorandum) {
		Memorandum = memorandum;
	}
	public void setPicStr(String picStr) {
		PicStr = picStr;
	}
	public void setRatings(boolean ratings) {
		Ratings = ratings;
	}
	public void setStarLevel(int starLevel) {
		StarLevel = starLevel;
	}
	public void setUDCode(String uDCode) {
		UDCode = uDCode;
	}
	public void setUDID(String uDID) {
		UDID = uDID;
	}
	public void setUDNO(String uDNO) {
		UDNO = uDNO;
	}
	public void setUDSateID(int uDSateID) {
		UDSateID = uDSateID;
	}
	public void setUserCount(int userCount) {
		UserCount = userCount;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public String BID;
	public String BusName;
	public int DBusTypeID;
	public String DID;
	public String DName;
	public String EvalueDateStr;
	public String Memorandum;
	public String PicStr;
	public boolean Ratings;
	public int StarLevel;
	public String UDCode;
	public String UDID;
	public String UDNO;
	public int UDSateID;
	public int UserCount;
	public int UserID;

}
