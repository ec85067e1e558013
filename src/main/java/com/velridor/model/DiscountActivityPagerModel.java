package com.velridor.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so adding or removing a field changes the computed one,
 * and stored instances then fail to deserialize.
 */
public class DiscountActivityPagerModel implements Serializable  {

	
	
	private int UserID;
	
	/**
	 * The int fields here default to 0 when not set.
	 */
	private int UDSateID;
	
	private String UDCode;
	
	private String UDID;
	
	private int CheckIntegralCount;
	
	/**
	 * Public, unlike the other fields, so it can be written without setCheckContentStr.
	 */
	public String CheckContentStr;
	
	/**
	 * Dates stay Strings. This class does no parsing or format checks.
	 */
	private String CheckDate;
	
	private int StarLevel;
	
	/**
	 * Its getter is isRatings(), the JavaBeans form for a boolean, not getRatings(). It defaults
	 * to false.
	 */
	private boolean Ratings;
	
	private String Memorandum;
	
	private String UDDateTime;
	
	private String DiscontDetail;
	
	private String BusName;
	
	private String UDNO;
	
	private String PicStr;
	
	private String DName;
	
	/**
	 * DID is a String and BID an int, matching DelShouCangDiscountActivityCondition and CommModel.
	 */
	private String DID;
	
	private int BID;

	/**
	 * @return the userID
	 */
	public int getUserID() {
		return UserID;
	}

	/**
	 * @param userID the userID to set
	 */
	public void setUserID(int userID) {
		UserID = userID;
	}

	/**
	 * @return the uDSateID
	 */
	public int getUDSateID() {
		return UDSateID;
	}

	/**
	 * @param uDSateID the uDSateID to set
	 */
	public void setUDSateID(int uDSateID) {
		UDSateID = uDSateID;
	}

	/**
	 * @return the uDCode
	 */
	public String getUDCode() {
		return UDCode;
	}

	/**
	 * @param uDCode the uDCode to set
	 */
	public void setUDCode(String uDCode) {
		UDCode = uDCode;
	}

	/**
	 * @return the uDID
	 */
	public String getUDID() {
		return UDID;
	}

	/**
	 * @param uDID the uDID to set
	 */
	public void setUDID(String uDID) {
		UDID = uDID;
	}

	/**
	 * @return the checkIntegralCount
	 */
	public int getCheckIntegralCount() {
		return CheckIntegralCount;
	}

	/**
	 * @param checkIntegralCount the checkIntegralCount to set
	 */
	public void setCheckIntegralCount(int checkIntegralCount) {
		CheckIntegralCount = checkIntegralCount;
	}

	/**
	 * @return the checkContentStr
	 */
	public String getCheckContentStr() {
		return CheckContentStr;
	}

	/**
	 * @param checkContentStr the checkContentStr to set
	 */
	public void setCheckContentStr(String checkContentStr) {
		CheckContentStr = checkContentStr;
	}

	/**
	 * @return the checkDate
	 */
	public String getCheckDate() {
		return CheckDate;
	}

	/**
	 * @param checkDate the checkDate to set
	 */
	public void setCheckDate(String checkDate) {
		CheckDate = checkDate;
	}

	/**
	 * @return the starLevel
	 */
	public int getStarLevel() {
		return StarLevel;
	}

	/**
	 * @param starLevel the starLevel to set
	 */
	public void setStarLevel(int starLevel) {
		StarLevel = starLevel;
	}

	/**
	 * @return the ratings
	 */
	public boolean isRatings() {
		return Ratings;
	}

	/**
	 * @param ratings the ratings to set
	 */
	public void setRatings(boolean ratings) {
		Ratings = ratings;
	}

	/**
	 * @return the memorandum
	 */
	public String getMemorandum() {
		return Memorandum;
	}

	/**
	 * @param memorandum the memorandum to set
	 */
	public void setMemorandum(String memorandum) {
		Memorandum = memorandum;
	}

	/**
	 * @return the uDDateTime
	 */
	public String getUDDateTime() {
		return UDDateTime;
	}

	/**
	 * @param uDDateTime the uDDateTime to set
	 */
	public void setUDDateTime(String uDDateTime) {
		UDDateTime = uDDateTime;
	}

	/**
	 * @return the discontDetail
	 */
	public String getDiscontDetail() {
		return DiscontDetail;
	}

	/**
	 * @param discontDetail the discontDetail to set
	 */
	public void setDiscontDetail(String discontDetail) {
		DiscontDetail = discontDetail;
	}

	/**
	 * @return the busName
	 */
	public String getBusName() {
		return BusName;
	}

	/**
	 * @param busName the busName to set
	 */
	public void setBusName(String busName) {
		BusName = busName;
	}

	/**
	 * @return the uDNO
	 */
	public String getUDNO() {
		return UDNO;
	}

	/**
	 * @param uDNO the uDNO to set
	 */
	public void setUDNO(String uDNO) {
		UDNO = uDNO;
	}

	/**
	 * @return the picStr
	 */
	public String getPicStr() {
		return PicStr;
	}

	/**
	 * @param picStr the picStr to set
	 */
	public void setPicStr(String picStr) {
		PicStr = picStr;
	}

	/**
	 * @return the dName
	 */
	public String getDName() {
		return DName;
	}

	/**
	 * @param dName the dName to set
	 */
	public void setDName(String dName) {
		DName = dName;
	}

	/**
	 * @return the dID
	 */
	public String getDID() {
		return DID;
	}

	/**
	 * @param dID the dID to set
	 */
	public void setDID(String dID) {
		DID = dID;
	}

	/**
	 * @return the bID
	 */
	public int getBID() {
		return BID;
	}

	/**
	 * @param bID the bID to set
	 */
	public void setBID(int bID) {
		BID = bID;
	}
}
