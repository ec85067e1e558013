/*
 * Serializable record for one album picture, holding its ids, picture source and description as
 * strings behind plain accessors.
 */
package com.velridor.model;

import java.io.Serializable;

public class BussAlbumModel implements Serializable
{
	/**
	 * Static, so it is shared by all instances and left out of each instance's serialized form;
	 * any reassignment changes it for every reader.
	 */
	public static String TAG = "BussAlbumModel";
	
	private String BID;
	private String ID;
	private String picsrc;
	private String desstr;
	public String getBID()
	{
		return BID;
	}
	public String getID()
	{
		return ID;
	}
	public String getPicsrc()
	{
		return picsrc;
	}
	public String getDesstr()
	{
		return desstr;
	}
	public void setBID(String bID)
	{
		BID = bID;
	}
	public void setID(String iD)
	{
		ID = iD;
	}
	public void setPicsrc(String picsrc)
	{
		this.picsrc = picsrc;
	}
	public void setDesstr(String desstr)
	{
		this.desstr = desstr;
	}
	
	
	
}
