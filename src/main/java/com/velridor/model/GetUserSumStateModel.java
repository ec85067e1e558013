/*
 * Serializable holder for UID, UserNo and UserPWD with pass-through accessors.
 */
package com.velridor.model;

import java.io.Serializable;

public class GetUserSumStateModel implements Serializable {

	private int UID;

	private String UserNo;

	private String UserPWD;

	/**
	 * getBID and setBID read and write the UID field; the class has no member named BID and no
	 * getUID.
	 */
	public int getBID() {
		return UID;
	}

	public String getUserNo() {
		return UserNo;
	}

	public String getUserPWD() {
		return UserPWD;
	}

	public void setBID(int bID) {
		UID = bID;
	}

	public void setUserNo(String userNo) {
		UserNo = userNo;
	}

	public void setUserPWD(String userPWD) {
		UserPWD = userPWD;
	}
}
