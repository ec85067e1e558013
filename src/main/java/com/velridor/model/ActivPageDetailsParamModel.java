/*
 * Carries three identifiers, UDID, BID and DID, as a serializable holder with plain getters and
 * setters and no checks.
 */
package com.velridor.model;

import java.io.Serializable;

public class ActivPageDetailsParamModel implements Serializable{
	private String UDID; 
	private int BID;
	private String DID;
	public String getUDID() {
		return UDID;
	}
	public int getBID() {
		return BID;
	}
	public String getDID() {
		return DID;
	}
	public void setUDID(String uDID) {
		UDID = uDID;
	}
	public void setBID(int bID) {
		BID = bID;
	}
	public void setDID(String dID) {
		DID = dID;
	}
	
}
