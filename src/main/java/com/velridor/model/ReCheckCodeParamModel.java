/*
 * Serializable result holding a success flag, UBID, TelNo and NiChen, each public with plain
 * accessors.
 */
package com.velridor.model;

import java.io.Serializable;

public class ReCheckCodeParamModel implements Serializable{

	/**
	 * Primitive, so it reads false until set and is never null.
	 */
	public boolean issuccess;

	/**
	 * Lists all four fields, printing null for any string left unset.
	 */
	@Override
	public String toString() {
		return "ReCheckCodeParamModel [issuccess=" + issuccess + ", UBID="
				+ UBID + ", TelNo=" + TelNo + ", NiChen=" + NiChen + "]";
	}

	public boolean isIssuccess() {
		return issuccess;
	}

	public void setIssuccess(boolean issuccess) {
		this.issuccess = issuccess;
	}

	public String getUBID() {
		return UBID;
	}

	public void setUBID(String uBID) {
		UBID = uBID;
	}

	public String getTelNo() {
		return TelNo;
	}

	public void setTelNo(String telNo) {
		TelNo = telNo;
	}

	public String getNiChen() {
		return NiChen;
	}

	public void setNiChen(String niChen) {
		NiChen = niChen;
	}

	public String UBID;
	public String TelNo;
	public String NiChen;

}
