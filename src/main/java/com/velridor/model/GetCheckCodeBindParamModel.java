/*
 * Public-field holder for an int UBID and the old and new bind mobile numbers, with plain
 * accessors.
 */
package com.velridor.model;

public class GetCheckCodeBindParamModel {

	public int UBID;
	public String oldbindmobileno;
	public String newbindmobileno;

	public int getUBID() {
		return UBID;
	}

	public String getOldbindmobileno() {
		return oldbindmobileno;
	}

	public String getNewbindmobileno() {
		return newbindmobileno;
	}

	public void setUBID(int uBID) {
		UBID = uBID;
	}

	public void setOldbindmobileno(String oldbindmobileno) {
		this.oldbindmobileno = oldbindmobileno;
	}

	public void setNewbindmobileno(String newbindmobileno) {
		this.newbindmobileno = newbindmobileno;
	}

	/**
	 * Prints all three fields, e.g. UBID 7 with both numbers unset gives
	 * GetCheckCodeBindParamModel [UBID=7, oldbindmobileno=null, newbindmobileno=null].
	 */
	@Override
	public String toString() {
		return "GetCheckCodeBindParamModel [UBID=" + UBID + ", oldbindmobileno=" + oldbindmobileno + ", newbindmobileno=" + newbindmobileno
				+ "]";
	}

}
