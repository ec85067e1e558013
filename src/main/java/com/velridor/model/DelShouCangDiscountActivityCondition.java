/*
 * Public-field parameter holder for a DID, an IMIE and an int UserID that defaults to 0; the
 * accessors pass values through.
 */
package com.velridor.model;

public class DelShouCangDiscountActivityCondition {
	public String DID;
	public String IMIE;

	public int  UserID;

	public String getDID() {
		return DID;
	}

	public String getIMIE() {
		return IMIE;
	}

	public int getUserID() {
		return UserID;
	}

	public void setDID(String dID) {
		DID = dID;
	}

	public void setIMIE(String iMIE) {
		IMIE = iMIE;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}
}
