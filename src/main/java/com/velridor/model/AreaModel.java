/*
 * Serializable record for one area entry with its own id, a parent id, province, city and area
 * names, spelling and first-letter text, an index, a type id and two text flags; accessors only
 * read or write the private fields.
 */
package com.velridor.model;

import java.io.Serializable;

public class AreaModel implements Serializable
{
	private int AreaID;
	/**
	 * A parent id alongside the area's own id lets entries link into a hierarchy; nothing here
	 * checks that the parent exists or differs from AreaID.
	 */
	private int ParentAreaID;
	private String Prov;
	private String City;
	private String Area;
	private String AreaName;
	
	private String AreaPingYin;
	
	private String AreaFirstZiMu;
	
	private int indexint;
	private int typeid;

	private String isactive;
	private String ishit;
	
	public int getAreaID()
	{
		return AreaID;
	}
	public int getParentAreaID()
	{
		return ParentAreaID;
	}
	public String getProv()
	{
		return Prov;
	}
	public String getCity()
	{
		return City;
	}
	public String getArea()
	{
		return Area;
	}
	public String getAreaName()
	{
		return AreaName;
	}
	public String getAreaPingYin()
	{
		return AreaPingYin;
	}
	public String getAreaFirstZiMu()
	{
		return AreaFirstZiMu;
	}
	public int getIndexint()
	{
		return indexint;
	}
	/**
	 * Returns the stored String unchanged despite the is prefix; it performs no boolean test, so
	 * null or any text passes straight through to the caller.
	 */
	public String isIsactive()
	{
		return isactive;
	}
	public void setAreaID(int areaID)
	{
		AreaID = areaID;
	}
	public void setParentAreaID(int parentAreaID)
	{
		ParentAreaID = parentAreaID;
	}
	public void setProv(String prov)
	{
		Prov = prov;
	}
	public void setCity(String city)
	{
		City = city;
	}
	public void setArea(String area)
	{
		Area = area;
	}
	public void setAreaName(String areaName)
	{
		AreaName = areaName;
	}
	public void setAreaPingYin(String areaPingYin)
	{
		AreaPingYin = areaPingYin;
	}
	public void setAreaFirstZiMu(String areaFirstZiMu)
	{
		AreaFirstZiMu = areaFirstZiMu;
	}
	public void setIndexint(int indexint)
	{
		this.indexint = indexint;
	}
	public void setIsactive(String isactive)
	{
		this.isactive = isactive;
	}
	public String isIshit()
	{
		return ishit;
	}
	public void setIshit(String ishit)
	{
		this.ishit = ishit;
	}
	
	public int getTypeid()
	{
		return typeid;
	}
	public void setTypeid(int typeid)
	{
		this.typeid = typeid;
	}	
	
	
	
}
