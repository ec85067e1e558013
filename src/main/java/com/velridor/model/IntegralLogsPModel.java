/*
 * Public-field parameter holder with a user ID, a user type, a wealth type and the paging pair
 * PIndex and PSize.
 */
package com.velridor.model;

public class IntegralLogsPModel {

	public int UserId;
	/**
	 * Only UserType has a starting value, 1; the other ints start at 0, so a fresh object has
	 * PIndex 0 and PSize 0 until set.
	 */
	public int UserType=1;
	public int WealthType;
	public int PIndex;
	public int PSize;
	
	public int getUserId() {
		return UserId;
	}
	public int getUserType() {
		return UserType;
	}
	public int getWealthType() {
		return WealthType;
	}
	public int getPIndex() {
		return PIndex;
	}
	public int getPSize() {
		return PSize;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public void setUserType(int userType) {
		UserType = userType;
	}
	public void setWealthType(int wealthType) {
		WealthType = wealthType;
	}
	public void setPIndex(int pIndex) {
		PIndex = pIndex;
	}
	public void setPSize(int pSize) {
		PSize = pSize;
	}
	
	
}
