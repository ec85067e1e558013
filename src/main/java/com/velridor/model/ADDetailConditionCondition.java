/*
 * Bundles three string IDs, per its comments for the user, coupon and terminal, as public fields
 * with plain accessors. Unlike the other model classes shown, it is not Serializable.
 */
package com.velridor.model;

public class ADDetailConditionCondition {

	public String UID;// 当前用户ID
	public String DID;// 当前优惠券ID
	public String IMIE;// 当前终端

	public String getDID() {
		return DID;
	}

	public void setDID(String dID) {
		DID = dID;
	}

	public String getIMIE() {
		return IMIE;
	}

	public void setIMIE(String iMIE) {
		IMIE = iMIE;
	}

	public String getUID() {
		return UID;
	}

	public void setUID(String uID) {
		UID = uID;
	}
}
