/*
 * Holds the data for one activity detail record as plain strings, ints and a boolean. Callers fill
 * it through its setters, or directly through the two public fields, and read it back through
 * getters that return each value as it was stored. No method checks or converts any value. The
 * only derived output is toString, which lists every field.
 */
package com.velridor.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring any custom serialization, so every non-transient
 * field, public or private, goes into the serialized form.
 */
public class ActivPageDetailsModel implements Serializable {
	private String UDID;
	/**
	 * An int field is 0 until it is set, so an unset UserID, BID, DTypeID, UDSateID or StarLevel
	 * cannot be told apart from a real 0.
	 */
	private int UserID;
	private int BID;
	private String ComName;
	public String getComName() {
		return ComName;
	}
	public void setComName(String comName) {
		ComName = comName;
	}
	private String DID;
	private String UDNO;
	private String DName;
	private String UDCode;
	private int DTypeID;
	private String DValue;
	private String OrderTel; 
	private String BAdress;
	/**
	 * The coordinates are kept as strings and never parsed here, so any text, an empty string or
	 * null is accepted and comes back unchanged.
	 */
	private String loc_longitude;
	private String loc_latitude;
	private String DDescription;
	private String UserNotice;

	private String Memorandum;
	private int UDSateID;
	private String CheckDate; 
	/**
	 * Initialised to false explicitly, which matches the Java default, so a record whose
	 * setRatings is never called reads as not rated.
	 */
	private boolean Ratings=false; 
	private int StarLevel;
	/**
	 * CheckContentStr and UserNiChen are public, so code can assign them without going through
	 * their setters; both routes write the same field.
	 */
	public  String CheckContentStr;
	public   String UserNiChen;
	private   String EvalueDateStr;
	public String getUDID() {
		return UDID;
	}
	public int getUserID() {
		return UserID;
	}
	public int getBID() {
		return BID;
	}
	public String getDID() {
		return DID;
	}
	public String getUDNO() {
		return UDNO;
	}
	public String getDName() {
		return DName;
	}
	public String getUDCode() {
		return UDCode;
	}
	public int getDTypeID() {
		return DTypeID;
	}
	public String getDValue() {
		return DValue;
	}
	public String getOrderTel() {
		return OrderTel;
	}
	public String getBAdress() {
		return BAdress;
	}
	
	/**
	 * The accessors keep the field's lowercase, underscored spelling after get and set, so callers
	 * must use exactly getloc_longitude and setloc_latitude.
	 */
	public String getloc_longitude() {
		return loc_longitude;
	}
	public String getloc_latitude() {
		return loc_latitude;
	}
	public String getDDescription() {
		return DDescription;
	}
	public String getUserNotice() {
		return UserNotice;
	}

	public String getMemorandum() {
		return Memorandum;
	}
	public int getUDSateID() {
		return UDSateID;
	}
	public String getCheckDate() {
		return CheckDate;
	}
	public boolean isRatings() {
		return Ratings;
	}
	public int getStarLevel() {
		return StarLevel;
	}
	public void setUDID(String uDID) {
		UDID = uDID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public void setBID(int bID) {
		BID = bID;
	}
	public void setDID(String dID) {
		DID = dID;
	}
	public void setUDNO(String uDNO) {
		UDNO = uDNO;
	}
	public void setDName(String dName) {
		DName = dName;
	}
	public void setUDCode(String uDCode) {
		UDCode = uDCode;
	}
	public void setDTypeID(int dTypeID) {
		DTypeID = dTypeID;
	}
	public void setDValue(String dValue) {
		DValue = dValue;
	}
	public void setOrderTel(String orderTel) {
		OrderTel = orderTel;
	}
	public void setBAdress(String bAdress) {
		BAdress = bAdress;
	}
	public void setloc_longitude(String loc_longitude) {
		this.loc_longitude = loc_longitude;
	}
	public void setloc_latitude(String loc_latitude) {
		this.loc_latitude = loc_latitude;
	}
	public void setDDescription(String dDescription) {
		DDescription = dDescription;
	}
	public void setUserNotice(String userNotice) {
		UserNotice = userNotice;
	}
	public void setMemorandum(String memorandum) {
		Memorandum = memorandum;
	}
	public void setUDSateID(int uDSateID) {
		UDSateID = uDSateID;
	}
	public void setCheckDate(String checkDate) {
		CheckDate = checkDate;
	}
	public void setRatings(boolean ratings) {
		Ratings = ratings;
	}
	public void setStarLevel(int starLevel) {
		StarLevel = starLevel;
	}
	
	public String getCheckContentStr() {
		return CheckContentStr;
	}
	public void setCheckContentStr(String checkContentStr) {
		CheckContentStr = checkContentStr;
	}
	public String getUserNiChen() {
		return UserNiChen;
	}
	public void setUserNiChen(String userNiChen) {
		UserNiChen = userNiChen;
	}
	public String getEvalueDateStr() {
		return EvalueDateStr;
	}
	public void setEvalueDateStr(String evalueDateStr) {
		EvalueDateStr = evalueDateStr;
	}
	@Override
	public String toString() {
		// Joins every field with plain concatenation and no escaping, so a null prints as null,
		// and a value that contains ", " or "]" makes the output ambiguous to split.
		return "ActivPageDetailsModel [UDID=" + UDID + ", UserID=" + UserID + ", BID=" + BID + ", ComName=" + ComName + ", DID=" + DID + ", UDNO=" + UDNO + ", DName=" + DName + ", UDCode=" + UDCode + ", DTypeID=" + DTypeID + ", DValue=" + DValue + ", OrderTel=" + OrderTel + ", BAdress=" + BAdress + ", loc_longitude=" + loc_longitude + ", loc_latitude=" + loc_latitude + ", DDescription=" + DDescription + ", UserNotice=" + UserNotice + ", Memorandum=" + Memorandum + ", UDSateID=" + UDSateID + ", CheckDate=" + CheckDate + ", Ratings=" + Ratings + ", StarLevel=" + StarLevel + ", CheckContentStr=" + CheckContentStr + ", UserNiChen=" + UserNiChen + ", EvalueDateStr=" + EvalueDateStr + "]";
	}
	 
	
	
}
