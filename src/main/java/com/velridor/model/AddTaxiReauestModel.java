/*
 * Gathers the fields for a taxi request: contact name and phone, a start place and an aim place,
 * an extra-payment amount, a state number, and a separate Loc_ location. All fields are public
 * strings except stateid, and every getter and setter passes values through unchanged. Coordinates
 * and money are kept as text and never parsed, so format checks and conversions fall to the code
 * that reads them.
 */
package com.velridor.model;

import java.io.Serializable;

public class AddTaxiReauestModel implements Serializable {
	public String cname;
	public String mobilephone;
	public String start_name;
	public String start_address;
	/**
	 * Each place has its own name, address and two coordinate strings. The start_ and aim_ groups
	 * use the same layout, so code that fills one can mirror the other.
	 */
	public String start_longitude;
	public String start_latitude;
	public String aim_name;
	public String aim_address;
	public String aim_longitude;
	public String aim_latitude; 
	/**
	 * morepaymoney is a String, so "10", "10.5" or an empty string are all accepted, and any
	 * arithmetic needs a parse by the reader.
	 */
	public String morepaymoney;
	/**
	 * stateid is 0 until set, with no range check.
	 */
	public int stateid;
	/**
	 * The Loc_ fields are a third location, apart from start and aim, and begin with a capital
	 * letter. Their setters therefore assign without "this.", because the parameter names do not
	 * shadow them.
	 */
	public String Loc_longitude;
	public String Loc_latitude;
	public String Loc_address;

	
	public String getCname() {
		return cname;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public String getStart_name() {
		return start_name;
	}

	public String getStart_address() {
		return start_address;
	}

	public String getStart_longitude() {
		return start_longitude;
	}

	public String getStart_latitude() {
		return start_latitude;
	}

	public String getAim_name() {
		return aim_name;
	}

	public String getAim_address() {
		return aim_address;
	}

	public String getAim_longitude() {
		return aim_longitude;
	}

	public String getAim_latitude() {
		return aim_latitude;
	}

	public String getMorepaymoney() {
		return morepaymoney;
	}

	public int getStateid() {
		return stateid;
	}

	public String getLoc_longitude() {
		return Loc_longitude;
	}

	public String getLoc_latitude() {
		return Loc_latitude;
	}

	public String getLoc_address() {
		return Loc_address;
	}

	/**
	 * Lowercase fields such as cname share their name with the setter parameter, so "this." is
	 * required here. Without it, the parameter would be assigned to itself and the field would
	 * stay unchanged.
	 */
	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public void setStart_name(String start_name) {
		this.start_name = start_name;
	}

	public void setStart_address(String start_address) {
		this.start_address = start_address;
	}

	public void setStart_longitude(String start_longitude) {
		this.start_longitude = start_longitude;
	}

	public void setStart_latitude(String start_latitude) {
		this.start_latitude = start_latitude;
	}

	public void setAim_name(String aim_name) {
		this.aim_name = aim_name;
	}

	public void setAim_address(String aim_address) {
		this.aim_address = aim_address;
	}

	public void setAim_longitude(String aim_longitude) {
		this.aim_longitude = aim_longitude;
	}

	public void setAim_latitude(String aim_latitude) {
		this.aim_latitude = aim_latitude;
	}

	public void setMorepaymoney(String morepaymoney) {
		this.morepaymoney = morepaymoney;
	}

	public void setStateid(int stateid) {
		this.stateid = stateid;
	}

	public void setLoc_longitude(String loc_longitude) {
		Loc_longitude = loc_longitude;
	}

	public void setLoc_latitude(String loc_latitude) {
		Loc_latitude = loc_latitude;
	}

	public void setLoc_address(String loc_address) {
		Loc_address = loc_address;
	}
	
}
