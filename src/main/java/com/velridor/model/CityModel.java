/*
 * Serializable pair of a city name and a sort key string, each read and written only through its
 * accessors.
 */
package com.velridor.model;

import java.io.Serializable;

public class CityModel implements Serializable
{
	private String CityName;
	private String NameSort;
	public String getCityName()
	{
		return CityName;
	}
	public String getNameSort()
	{
		return NameSort;
	}
	public void setCityName(String cityName)
	{
		CityName = cityName;
	}
	public void setNameSort(String nameSort)
	{
		NameSort = nameSort;
	}
	
	
}
