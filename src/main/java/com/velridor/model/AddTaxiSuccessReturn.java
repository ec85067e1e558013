/*
 * Carries the details of one taxi order as a plain serializable record: order and phone
 * identifiers, start and destination points, the assigned vehicle and driver, pickup position and
 * time, and later status, rating and cancellation data. Every field is public, and most also have
 * a getter and setter that read or write that same field, so direct access and accessor calls
 * always see the same value. No method validates, converts or derives anything; coordinates,
 * dates, distance and money go in and come out as the text they were given.
 */
package com.velridor.model;

import java.io.Serializable;

/**
 * Default Java serialization writes each of these instance fields, so renaming, removing or
 * retyping one changes the serialized form and can stop older serialized instances from being read
 * back.
 */
public class AddTaxiSuccessReturn implements Serializable
{
	public String orderno;
	public String mobilephone;
	public String lastupdate;
	/**
	 * Numeric state code stored as given; an instance that never had it set reads 0, so code that
	 * treats 0 as a real state cannot tell it apart from an unset value.
	 */
	public int stateid;
	/**
	 * Latitude and longitude are kept as strings with no parsing, so a malformed value such as an
	 * empty string is stored and returned unchanged and only fails where a caller converts it.
	 */
	public String start_latitude;
	public String start_longitude;
	public String aim_latitude;
	public String aim_longitude;
	public String start_name;
	public String start_address;
	public String aim_name;
	public String aim_address;
	public String taxicompany;
	public String taxino;
	public String driveno;
	public String dphoto;
	public String dname;
	public String Loc_address;
	public String Loc_latitude;
	public String Loc_longitude;
	public String recive_address;
	public String recive_latitude;
	public String recive_longitude;
	public String recive_date;
	public String renegereson;
	
	/**
	 * Distance is held as text, so its units and format are whatever the caller supplied; no
	 * conversion happens here.
	 */
	public String aboudistance;
	
	public String getRenegereson()
	{
		return renegereson;
	}

	public void setRenegereson(String renegereson)
	{
		this.renegereson = renegereson;
	}

	public String requestdate;
	
	/**
	 * Int fields such as this one default to 0 and the String fields default to null, so a newly
	 * built instance carries those values until it is filled in.
	 */
	public int fromID;	
	
	public String dkey;
	public String ckey;
	
	public String cname;
	public String dmobileno;
	
	/**
	 * These two counts are independent ints with no check that they are non-negative or related to
	 * each other.
	 */
	public int chapingcount;
	public int haopingcount;
	
	public int pingjiaint;
	
	public String pingjiastr;
	
	/**
	 * Defaults to false; its getter is named isIsfinish so that the JavaBeans is-prefix rule maps
	 * it to the property isfinish.
	 */
	public boolean isfinish;
	
	public int recivecount;
	
	public int getRecivecount()
	{
		return recivecount;
	}

	public void setRecivecount(int recivecount)
	{
		this.recivecount = recivecount;
	}
	public int renegeID;
	
	public int getRenegeID()
	{
		return renegeID;
	}

	public void setRenegeID(int renegeID)
	{
		this.renegeID = renegeID;
	}

	/**
	 * Reads renegeDate, which is declared only after this accessor pair; that still compiles
	 * because field declarations need not come before the methods that use them.
	 */
	public String getRenegeDate()
	{
		return renegeDate;
	}

	public void setRenegeDate(String renegeDate)
	{
		this.renegeDate = renegeDate;
	}

	public String renegeDate;
	
	public String endDatetime;
	
	/**
	 * Kept as a string, so any amount format passes through untouched and no arithmetic or
	 * rounding is done here.
	 */
	public String morepaymoney;
	
	public int typeID;
	
	
	
	
	
	
	
	public String getMorepaymoney()
	{
		return morepaymoney;
	}

	public void setMorepaymoney(String morepaymoney)
	{
		this.morepaymoney = morepaymoney;
	}

	public String getEndDatetime()
	{
		return endDatetime;
	}

	public void setEndDatetime(String endDatetime)
	{
		this.endDatetime = endDatetime;
	}

	public int getTypeID()
	{
		return typeID;
	}

	public void setTypeID(int typeID)
	{
		this.typeID = typeID;
	}

	public String getDkey()
	{
		return dkey;
	}

	public void setDkey(String dkey)
	{
		this.dkey = dkey;
	}

	public String getCkey()
	{
		return ckey;
	}

	public void setCkey(String ckey)
	{
		this.ckey = ckey;
	}

	public String getPingjiastr()
	{
		return pingjiastr;
	}

	public void setPingjiastr(String pingjiastr)
	{
		this.pingjiastr = pingjiastr;
	}

	public String pingjiadate;
	
	public String getPingjiadate()
	{
		return pingjiadate;
	}

	public void setPingjiadate(String pingjiadate)
	{
		this.pingjiadate = pingjiadate;
	}

	public boolean isIsfinish()
	{
		return isfinish;
	}

	public void setIsfinish(boolean isfinish)
	{
		this.isfinish = isfinish;
	}

	public int getPingjiaint()
	{
		return pingjiaint;
	}

	public void setPingjiaint(int pingjiaint)
	{
		this.pingjiaint = pingjiaint;
	}

	public int getChapingcount()
	{
		return chapingcount;
	}

	public void setChapingcount(int chapingcount)
	{
		this.chapingcount = chapingcount;
	}

	public int getHaopingcount()
	{
		return haopingcount;
	}

	public void setHaopingcount(int haopingcount)
	{
		this.haopingcount = haopingcount;
	}

	public String getCname()
	{
		return cname;
	}

	public void setCname(String cname)
	{
		this.cname = cname;
	}

	public String getDmobileno()
	{
		return dmobileno;
	}

	public void setDmobileno(String dmobileno)
	{
		this.dmobileno = dmobileno;
	}

	public int getFromID()
	{
		return fromID;
	}

	public void setFromID(int fromID)
	{
		this.fromID = fromID;
	}

	public String getRequestdate()
	{
		return requestdate;
	}

	public void setRequestdate(String requestdate)
	{
		this.requestdate = requestdate;
	}

	public String getAboudistance()
	{
		return aboudistance;
	}

	public void setAboudistance(String aboudistance)
	{
		this.aboudistance = aboudistance;
	}

	public String getRecive_date()
	{
		return recive_date;
	}

	public void setRecive_date(String recive_date)
	{
		this.recive_date = recive_date;
	}

	public String getRecive_address()
	{
		return recive_address;
	}

	public void setRecive_address(String recive_address)
	{
		this.recive_address = recive_address;
	}

	public String getRecive_latitude()
	{
		return recive_latitude;
	}

	public void setRecive_latitude(String recive_latitude)
	{
		this.recive_latitude = recive_latitude;
	}

	public String getRecive_longitude()
	{
		return recive_longitude;
	}

	public void setRecive_longitude(String recive_longitude)
	{
		this.recive_longitude = recive_longitude;
	}

	public String getLoc_address()
	{
		return Loc_address;
	}

	/**
	 * Assigns to Loc_address without a this prefix, which works only because the parameter starts
	 * in lowercase; renaming the parameter to match the field exactly would turn this into a
	 * self-assignment that leaves the field unchanged.
	 */
	public void setLoc_address(String loc_address)
	{
		Loc_address = loc_address;
	}

	public String getLoc_latitude()
	{
		return Loc_latitude;
	}

	public void setLoc_latitude(String loc_latitude)
	{
		Loc_latitude = loc_latitude;
	}

	public String getLoc_longitude()
	{
		return Loc_longitude;
	}

	public void setLoc_longitude(String loc_longitude)
	{
		Loc_longitude = loc_longitude;
	}

	public String getDriveno()
	{
		return driveno;
	}

	public void setDriveno(String driveno)
	{
		this.driveno = driveno;
	}

	public String getDphoto()
	{
		return dphoto;
	}

	public void setDphoto(String dphoto)
	{
		this.dphoto = dphoto;
	}

	public String getDname()
	{
		return dname;
	}

	public void setDname(String dname)
	{
		this.dname = dname;
	}

	public String getTaxicompany()
	{
		return taxicompany;
	}

	public void setTaxicompany(String taxicompany)
	{
		this.taxicompany = taxicompany;
	}

	public String getTaxino()
	{
		return taxino;
	}

	public void setTaxino(String taxino)
	{
		this.taxino = taxino;
	}

	public String getOrderno()
	{
		return orderno;
	}

	public void setOrderno(String orderno)
	{
		this.orderno = orderno;
	}

	public String getMobilephone()
	{
		return mobilephone;
	}

	public void setMobilephone(String mobilephone)
	{
		this.mobilephone = mobilephone;
	}

	
	public int getStateid()
	{
		return stateid;
	}

	public void setStateid(int stateid)
	{
		this.stateid = stateid;
	}

	public String getStart_latitude()
	{
		return start_latitude;
	}

	public void setStart_latitude(String start_latitude)
	{
		this.start_latitude = start_latitude;
	}

	public String getStart_longitude()
	{
		return start_longitude;
	}

	public void setStart_longitude(String start_longitude)
	{
		this.start_longitude = start_longitude;
	}

	public String getAim_latitude()
	{
		return aim_latitude;
	}

	public void setAim_latitude(String aim_latitude)
	{
		this.aim_latitude = aim_latitude;
	}

	public String getAim_longitude()
	{
		return aim_longitude;
	}

	public void setAim_longitude(String aim_longitude)
	{
		this.aim_longitude = aim_longitude;
	}

	public String getStart_name()
	{
		return start_name;
	}

	public void setStart_name(String start_name)
	{
		this.start_name = start_name;
	}

	public String getStart_address()
	{
		return start_address;
	}

	public void setStart_address(String start_address)
	{
		this.start_address = start_address;
	}

	public String getAim_name()
	{
		return aim_name;
	}

	public void setAim_name(String aim_name)
	{
		this.aim_name = aim_name;
	}

	public String getAim_address()
	{
		return aim_address;
	}

	public void setAim_address(String aim_address)
	{
		this.aim_address = aim_address;
	}

	public String getLastupdate()
	{
		return lastupdate;
	}

	public void setLastupdate(String lastupdate)
	{
		this.lastupdate = lastupdate;
	}

	
	
	
}
