/*
 * Parameters for checking a code while binding a new mobile number: a numeric id, the old and new
 * numbers, and the code; accessors only read or write the fields.
 */
package com.velridor.model;

public class CheckCodeBindMobileParamModel
{
    public int UBID;
    public String oldbindmobileno;
    public String newbindmobileno;
	public String checkcode;
	public int getUBID()
	{
		return UBID;
	}
	public String getOldbindmobileno()
	{
		return oldbindmobileno;
	}
	public String getNewbindmobileno()
	{
		return newbindmobileno;
	}

	public String getCheckcode()
	{
		return checkcode;
	}

	public void setUBID(int uBID)
	{
		UBID = uBID;
	}
	public void setOldbindmobileno(String oldbindmobileno)
	{
		this.oldbindmobileno = oldbindmobileno;
	}
	public void setNewbindmobileno(String newbindmobileno)
	{
		this.newbindmobileno = newbindmobileno;
	}

	public void setCheckcode(String checkcode)
	{
		this.checkcode = checkcode;
	}
	/**
	 * Concatenates all four fields in declaration order, checkcode included; a null field prints
	 * as the text null.
	 */
	@Override
	public String toString()
	{
		return "CheckCodeBindMobileParamModel [UBID=" + UBID
				+ ", oldbindmobileno=" + oldbindmobileno + ", newbindmobileno="
				+ newbindmobileno + ", checkcode=" + checkcode + "]";
	}
	
	 
}
