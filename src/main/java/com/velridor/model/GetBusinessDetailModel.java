/*
 * Request holder with BID and UNO, both Strings that start null; the accessors add no checks.
 */
package com.velridor.model;

public class GetBusinessDetailModel {

	private String BID;

	private String UNO;

	public String getBID() {
		return BID;
	}

	public String getUNO() {
		return UNO;
	}

	public void setBID(String bID) {
		BID = bID;
	}

	public void setUNO(String uNO) {
		UNO = uNO;
	}
}
