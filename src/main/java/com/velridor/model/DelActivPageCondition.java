/*
 * Parameter holder pairing an int user ID with UDID and IMIE strings; the fields are public, so
 * the accessors are optional and add no checks.
 */
package com.velridor.model;

public class DelActivPageCondition {

	public int UserID;
	public String UDID;
	public String IMIE;
	public int getUserID() {
		return UserID;
	}
	public String getUDID() {
		return UDID;
	}
	public String getIMIE() {
		return IMIE;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public void setUDID(String uDID) {
		UDID = uDID;
	}
	public void setIMIE(String iMIE) {
		IMIE = iMIE;
	}
	
	
}
