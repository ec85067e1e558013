/*
 * Serializable login request holding TelNO, PWD, TypeID, and a location and address, with each
 * field private and changed only through its setter.
 */
package com.velridor.model;

import java.io.Serializable;

public class LoginModel implements Serializable
{
	public String getLoc_address() {
		return loc_address;
	}
	public String getLoc_latitude() {
		return loc_latitude;
	}
	public String getLoc_longitude() {
		return loc_longitude;
	}
	public void setLoc_address(String loc_address) {
		this.loc_address = loc_address;
	}
	public void setLoc_latitude(String loc_latitude) {
		this.loc_latitude = loc_latitude;
	}
	public void setLoc_longitude(String loc_longitude) {
		this.loc_longitude = loc_longitude;
	}
	/**
	 * None of the six has an initializer, so the strings start null and TypeID starts 0 until a
	 * setter runs.
	 */
	private String TelNO;
	private String PWD;
	private int TypeID;
	private String loc_longitude;
	private String loc_latitude;
	private String loc_address;
	public String getPWD() {
		return PWD;
	}
	
	public String getTelNO() {
		return TelNO;
	}
	public int getTypeID() {
		return TypeID;
	}
	public void setPWD(String pWD) {
		this.PWD = pWD;
	}
	
	public void setTelNO(String telNO) {
		this.TelNO = telNO;
	}
	public void setTypeID(int typeID) {
		this.TypeID = typeID;
	}
	
}
