/*
 * Holds three public identifier fields with matching accessors. Unlike the other models here, BID
 * is a String, so it must be converted before being copied into their int BID.
 */
package com.velridor.model;

import java.io.Serializable;

public class ActivityInfoModel implements Serializable {
	public String DID;
	public String BID;
	public int UID;
	public String getDID() {
		return DID;
	}
	public String getBID() {
		return BID;
	}
	public int getUID() {
		return UID;
	}
	public void setDID(String dID) {
		DID = dID;
	}
	public void setBID(String bID) {
		BID = bID;
	}
	public void setUID(int uID) {
		UID = uID;
	}
}
