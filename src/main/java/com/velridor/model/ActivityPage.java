/*
 * Represents one activity-page entry in public fields that also have getters and setters. Both
 * routes reach the same fields. Every value is stored and returned unchanged, including the date
 * strings UDDateTime and EvalueDateStr, which are never parsed or trimmed.
 */
package com.velridor.model;

import java.io.Serializable;

public class ActivityPage implements Serializable {
	
	public String UDID;
	public String UDNO;
	public String DID;
	public String EvalueDateStr;
	public int BID;
	public String DName;
	/**
	 * UserCount has no initial value here, so it is 0 until set. ActivPageParamModel, by contrast,
	 * starts its UserCount at 1.
	 */
	public int UserCount;
	public String BusName;

	public String UDDateTime;

	public String getUDDateTime() {
		return UDDateTime;
	}

	public void setUDDateTime(String uDDateTime) {
		UDDateTime = uDDateTime;
	}

	public String getUDID() {
		return UDID;
	}

	public String getUDNO() {
		return UDNO;
	}

	public String getDID() {
		return DID;
	}

	public int getBID() {
		return BID;
	}

	public String getDName() {
		return DName;
	}

	public int getUserCount() {
		return UserCount;
	}

	public String getBusName() {
		return BusName;
	}

	public void setUDID(String uDID) {
		UDID = uDID;
	}

	public void setUDNO(String uDNO) {
		UDNO = uDNO;
	}

	public void setDID(String dID) {
		DID = dID;
	}

	public void setBID(int bID) {
		BID = bID;
	}

	public void setDName(String dName) {
		DName = dName;
	}

	public void setUserCount(int userCount) {
		UserCount = userCount;
	}

	public void setBusName(String busName) {
		BusName = busName;
	}

	public String getEvalueDateStr() {
		return EvalueDateStr;
	}

	public void setEvalueDateStr(String evalueDateStr) {
		EvalueDateStr = evalueDateStr;
	}
	
}
