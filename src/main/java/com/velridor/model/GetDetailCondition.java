/*
 * Public-field query holder for an int BID and an int UID.
 */
package com.velridor.model;

//查详情
public class GetDetailCondition {

	public int BID;

	public int UID;

	public int getBID() {
		return BID;
	}

	public int getUID() {
		return UID;
	}

	public void setBID(int bID) {
		BID = bID;
	}

	public void setUID(int uID) {
		UID = uID;
	}

	/**
	 * The printed label is GetBusDetailCondition, e.g. BID 5 and UID 0 give GetBusDetailCondition
	 * [BID=5, UID=0].
	 */
	@Override
	public String toString() {
		return "GetBusDetailCondition [BID=" + BID + ", UID=" + UID + "]";
	}
	
}
