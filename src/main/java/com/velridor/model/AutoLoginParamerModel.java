/*
 * Parameter object for an auto-login request, carrying an action name, a parameter string, user,
 * channel and request ids, the current location and an app id. Unlike the serializable models, it
 * does not implement Serializable, and each accessor only reads or writes its field.
 */
package com.velridor.model;

public class AutoLoginParamerModel
{
	/**
	 * Preset to autologin, so every new instance carries that action until setact replaces it;
	 * setting it to null or another value changes what getact returns.
	 */
	public String act = "autologin";
	
	public String autologinparamer;

	private String user_id;
	
	private String channel_id;
	
	private String request_id;	
	
	/**
	 * The location is held as three strings with no parsing or range check, so any text given here
	 * is returned as is.
	 */
	private String loc_latitude;
	private String loc_longitude;
	
	private String loc_address;
	
	private String appid;

	public String getact()
	{
		return act;
	}

	public String getautologinparamer()
	{
		return autologinparamer;
	}

	public String getUser_id()
	{
		return user_id;
	}

	public String getChannel_id()
	{
		return channel_id;
	}

	public String getRequest_id()
	{
		return request_id;
	}

	public String getLoc_latitude()
	{
		return loc_latitude;
	}

	public String getLoc_longitude()
	{
		return loc_longitude;
	}

	public String getLoc_address()
	{
		return loc_address;
	}

	public String getAppid()
	{
		return appid;
	}

	public void setact(String act)
	{
		this.act = act;
	}

	public void setautologinparamer(String autologinparamer)
	{
		this.autologinparamer = autologinparamer;
	}

	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}

	public void setChannel_id(String channel_id)
	{
		this.channel_id = channel_id;
	}

	public void setRequest_id(String request_id)
	{
		this.request_id = request_id;
	}

	public void setLoc_latitude(String loc_latitude)
	{
		this.loc_latitude = loc_latitude;
	}

	public void setLoc_longitude(String loc_longitude)
	{
		this.loc_longitude = loc_longitude;
	}

	public void setLoc_address(String loc_address)
	{
		this.loc_address = loc_address;
	}

	public void setAppid(String appid)
	{
		this.appid = appid;
	}
	
	
}
