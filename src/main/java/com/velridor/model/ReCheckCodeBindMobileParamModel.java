/*
 * Holds a success flag, an int UBID and newbindmobileno, all public with plain accessors.
 */
package com.velridor.model;

public class ReCheckCodeBindMobileParamModel {
	public boolean issuccess;
	/**
	 * UBID is an int here but a String in ReCheckCodeParamModel, so passing it between the two
	 * needs conversion.
	 */
	public int UBID;
	public String newbindmobileno;
	
	public String getNewbindmobileno() {
		return newbindmobileno;
	}

	public void setNewbindmobileno(String newbindmobileno) {
		this.newbindmobileno = newbindmobileno;
	}

	/**
	 * Prints all three fields as set, including newbindmobileno in full.
	 */
	@Override
	public String toString() {
		return "ReCheckCodeBindMobileParamModel [issuccess=" + issuccess
				+ ", UBID=" + UBID + ", newbindmobileno=" + newbindmobileno
				+ "]";
	}

	public boolean isIssuccess() {
		return issuccess;
	}

	public void setIssuccess(boolean issuccess) {
		this.issuccess = issuccess;
	}

	public int getUBID() {
		return UBID;
	}

	public void setUBID(int uBID) {
		UBID = uBID;
	}
	
}
