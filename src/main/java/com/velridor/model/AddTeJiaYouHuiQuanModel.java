/*
 * Serializable holder for one record with an identifier, a user's id, name and phone, a remark,
 * and a count and date both kept as text; each private field has a getter and setter that only
 * read or write it.
 */
package com.velridor.model;

import java.io.Serializable;

public class AddTeJiaYouHuiQuanModel implements Serializable
{
	private String TJID;
	private int UID;

	private String UName;
	private String UTel;
	
	private String ORemark;

	
	/**
	 * The count is stored as a String, so a non-numeric value is accepted and no arithmetic is
	 * done on it here.
	 */
	private String XFCount;
	private String XFDATESTR;	
	public String getTJID()
	{
		return TJID;
	}
	public int getUID()
	{
		return UID;
	}
	public String getUName()
	{
		return UName;
	}
	public String getUTel()
	{
		return UTel;
	}
	
	public String getORemark()
	{
		return ORemark;
	}
	public String getXFCount()
	{
		return XFCount;
	}
	public String getXFDATESTR()
	{
		return XFDATESTR;
	}
	public void setTJID(String tJID)
	{
		TJID = tJID;
	}
	public void setUID(int uID)
	{
		UID = uID;
	}
	public void setUName(String uName)
	{
		UName = uName;
	}
	public void setUTel(String uTel)
	{
		UTel = uTel;
	}

	public void setORemark(String oRemark)
	{
		ORemark = oRemark;
	}
	public void setXFCount(String xFCount)
	{
		XFCount = xFCount;
	}
	public void setXFDATESTR(String xFDATESTR)
	{
		XFDATESTR = xFDATESTR;
	}
	
	
	
	
}
