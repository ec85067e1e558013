/*
 * Parameter object of five public values: IMIE, UDID, UDNO, UserCount and UserID.
 */
package com.velridor.model;

public class ModifyActivPageParamModel {
	/**
	 * UDID, UDNO, UserCount and UserID share names and types with MineHuiQuan's fields, but
	 * nothing here copies them across; each must be set by hand.
	 */
	public String IMIE;
	public String UDID;
	public String UDNO;
	public int UserCount;
	public int UserID;
	public String getIMIE() {
		return IMIE;
	}
	public String getUDID() {
		return UDID;
	}
	public String getUDNO() {
		return UDNO;
	}
	public int getUserCount() {
		return UserCount;
	}
	public int getUserID() {
		return UserID;
	}
	public void setIMIE(String iMIE) {
		IMIE = iMIE;
	}
	public void setUDID(String uDID) {
		UDID = uDID;
	}
	public void setUDNO(String uDNO) {
		UDNO = uDNO;
	}
	public void setUserCount(int userCount) {
		UserCount = userCount;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}

}
