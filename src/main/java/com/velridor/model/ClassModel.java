/*
 * Serializable record for one class entry with an id, a parent id, a name, an index, a source
 * string, three boolean flags, a display type id, two text flags, city and area names, and a sign
 * id. Fields are public, and each accessor reads or writes that same field, so both routes share
 * state.
 */
package com.velridor.model;

import java.io.Serializable;

public class ClassModel implements Serializable
{
	public int ClassID;
	public int ParentClassID;
	public String ClassName;
	public int indexint;
	public String CalssSRC;
	/**
	 * These three booleans default to false and are independent; nothing prevents more than one of
	 * them from being true at once.
	 */
	public boolean IsBus;
	public boolean IsNews;
	public boolean IsAD;
	public int DisTypeID;
	
	
	/**
	 * Text flags rather than booleans, so their getters return whatever string was stored, null
	 * included.
	 */
	public String isactive;
	public String issys;
	
	
	
	public String cityName;
	public String cityAreaName;
	
	public String SignID;
	
	public int getClassID()
	{
		return ClassID;
	}
	public int getParentClassID()
	{
		return ParentClassID;
	}
	public String getClassName()
	{
		return ClassName;
	}
	public int getIndexint()
	{
		return indexint;
	}
	public String getCalssSRC()
	{
		return CalssSRC;
	}
	public boolean isIsBus()
	{
		return IsBus;
	}
	public boolean isIsNews()
	{
		return IsNews;
	}
	public boolean isIsAD()
	{
		return IsAD;
	}
	public int getDisTypeID()
	{
		return DisTypeID;
	}
	public void setClassID(int classID)
	{
		ClassID = classID;
	}
	public void setParentClassID(int parentClassID)
	{
		ParentClassID = parentClassID;
	}
	public void setClassName(String className)
	{
		ClassName = className;
	}
	public void setIndexint(int indexint)
	{
		this.indexint = indexint;
	}
	public void setCalssSRC(String calssSRC)
	{
		CalssSRC = calssSRC;
	}
	public void setIsBus(boolean isBus)
	{
		IsBus = isBus;
	}
	public void setIsNews(boolean isNews)
	{
		IsNews = isNews;
	}
	public void setIsAD(boolean isAD)
	{
		IsAD = isAD;
	}
	public void setDisTypeID(int disTypeID)
	{
		DisTypeID = disTypeID;
	}

	public String getIsactive()
	{
		return isactive;
	}

	public String getIssys()
	{
		return issys;
	}
	public String getCityName()
	{
		return cityName;
	}
	public String getCityAreaName()
	{
		return cityAreaName;
	}
	public void setIsactive(String isactive)
	{
		this.isactive = isactive;
	}
	public void setIssys(String issys)
	{
		this.issys = issys;
	}
	
	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}
	public void setCityAreaName(String cityAreaName)
	{
		this.cityAreaName = cityAreaName;
	}
	
	public String getSignID()
	{
		return SignID;
	}
	public void setSignID(String signID)
	{
		SignID = signID;
	}
	/**
	 * Lists ten fields but leaves out IsBus, IsNews, IsAD and DisTypeID, so two instances that
	 * differ only in those print the same text; null strings print as null.
	 */
	@Override
	public String toString()
	{
		return "ClassModel [ClassID=" + ClassID + ", ParentClassID="
				+ ParentClassID + ", ClassName=" + ClassName + ", indexint="
				+ indexint + ", CalssSRC=" + CalssSRC + ", isactive="
				+ isactive + ", issys=" + issys + ", cityName=" + cityName
				+ ", cityAreaName=" + cityAreaName + ", SignID=" + SignID + "]";
	}
	
	
}
