/*
 * Serializable holder for a complaint: user name and ID, error text, merchant name and ID. All
 * five are Strings, BID included, unlike the int BID in CommModel. Each is null until set, and the
 * accessors pass values through unchanged.
 */
package com.velridor.model;

import java.io.Serializable;

public class ComplainModel implements Serializable {

	private String UName;

	private String UID;

	private String ErroContent;

	private String BName;

	private String BID;
	
	public String getUName() {
		return UName;
	}

	public String getUID() {
		return UID;
	}

	public String getErroContent() {
		return ErroContent;
	}

	public String getBName() {
		return BName;
	}

	public String getBID() {
		return BID;
	}

	public void setUName(String uName) {
		UName = uName;
	}

	public void setUID(String uID) {
		UID = uID;
	}

	public void setErroContent(String erroContent) {
		ErroContent = erroContent;
	}

	public void setBName(String bName) {
		BName = bName;
	}

	public void setBID(String bID) {
		BID = bID;
	}
}
