/*
 * Holds UID, UserNO and Des as public strings; toString prints all three, with null for any left
 * unset.
 */
package com.velridor.model;

public class ReSetPWDParamModel {
	/**
	 * UID is text here, unlike the int UID of NoticeSearchConditionModel.
	 */
	public String UID;
	public String UserNO;
	public String Des;
	public String getUID() {
		return UID;
	}
	public String getUserNO() {
		return UserNO;
	}
	public String getDes() {
		return Des;
	}
	public void setUID(String uID) {
		UID = uID;
	}
	public void setUserNO(String userNO) {
		UserNO = userNO;
	}
	public void setDes(String des) {
		Des = des;
	}
	@Override
	public String toString() {
		return "ReSetPWDParamModel [UID=" + UID + ", UserNO=" + UserNO
				+ ", Des=" + Des + "]";
	}
	
}
