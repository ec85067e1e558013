/*
 * Serializable record for one business entry: its numeric id, a hidden flag, an identifier, the
 * adding user's name and id, an uploaded file name, text content, picture data and a song source.
 * Every field is public, and each accessor pair reads or writes that same field.
 */
package com.velridor.model;

import java.io.Serializable;

public class Business_ZuJi implements Serializable
{
	public int Businessinformation_ID;
	/**
	 * A field and a method both named isHiddle can coexist because Java keeps field and method
	 * names apart; the setter is setHiddle, so bean tools see the property as hiddle.
	 */
	public boolean isHiddle;
	public String DID;
	public String AddUserName;
	public String UpFileName;
	public String ContentStr;


	public String PicData;
	public String SongSrc;

	public int UserID;
	
	

	public int getBusinessinformation_ID()
	{
		return Businessinformation_ID;
	}
	public void setBusinessinformation_ID(int businessinformation_ID)
	{
		Businessinformation_ID = businessinformation_ID;
	}
	public boolean isHiddle()
	{
		return isHiddle;
	}
	public void setHiddle(boolean isHiddle)
	{
		this.isHiddle = isHiddle;
	}
	public String getDID()
	{
		return DID;
	}
	public void setDID(String dID)
	{
		DID = dID;
	}
	public String getAddUserName()
	{
		return AddUserName;
	}
	public void setAddUserName(String addUserName)
	{
		AddUserName = addUserName;
	}
	public String getUpFileName()
	{
		return UpFileName;
	}
	public void setUpFileName(String upFileName)
	{
		UpFileName = upFileName;
	}
	public String getContentStr()
	{
		return ContentStr;
	}
	public void setContentStr(String contentStr)
	{
		ContentStr = contentStr;
	}
	
	public String getPicData()
	{
		return PicData;
	}
	public void setPicData(String picData)
	{
		PicData = picData;
	}
	public String getSongSrc()
	{
		return SongSrc;
	}
	public void setSongSrc(String songSrc)
	{
		SongSrc = songSrc;
	}
	public int getUserID()
	{
		return UserID;
	}
	public void setUserID(int userID)
	{
		UserID = userID;
	}



	
	
	
}
