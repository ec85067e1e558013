/*
 * Holds a request's parameters in public fields that also have getters and setters. Both routes
 * reach the same fields, and no value is checked.
 */
package com.velridor.model;

import java.io.Serializable;

public class ActivPageParamModel implements Serializable {
	public  String BusName;
	public int UserID;
	public String DID;
	/**
	 * Starts at 1 rather than the int default of 0, so a request whose count is never set still
	 * carries a count of 1.
	 */
	public int UserCount=1;
	public String IMIE;
	public String Memorandum;
	public String getBusName() {
		return BusName;
	}
	public int getUserID() {
		return UserID;
	}
	public String getDID() {
		return DID;
	}
	public int getUserCount() {
		return UserCount;
	}
	public String getIMIE() {
		return IMIE;
	}
	public String getMemorandum() {
		return Memorandum;
	}
	public void setBusName(String busName) {
		BusName = busName;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public void setDID(String dID) {
		DID = dID;
	}
	public void setUserCount(int userCount) {
		UserCount = userCount;
	}
	public void setIMIE(String iMIE) {
		IMIE = iMIE;
	}
	public void setMemorandum(String memorandum) {
		Memorandum = memorandum;
	}
	
	
	
}
