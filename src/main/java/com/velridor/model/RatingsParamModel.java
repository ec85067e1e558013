/*
 * Rating request holding a user id, Businessinformation_ID, UDID, adding user name, star level,
 * content text and the isHiddle flag. All fields are private except UDID, which callers can also
 * write directly.
 */
package com.velridor.model;

public class RatingsParamModel {
	private int UserId;
	private String Businessinformation_ID;
	public String UDID;
	private String AddUserName;
	public String getAddUserName() {
		return AddUserName;
	}

	public void setAddUserName(String addUserName) {
		this.AddUserName = addUserName;
	}

	/**
	 * Any int is accepted as StarLevel; no range is enforced here.
	 */
	private int StarLevel;
	private String ContentStr;
	private boolean isHiddle;
	public int getUserId() {
		return UserId;
	}

	public String getBusinessinformation_ID() {
		return Businessinformation_ID;
	}

	public String getUDID() {
		return UDID;
	}

	public int getStarLevel() {
		return StarLevel;
	}

	public String getContentStr() {
		return ContentStr;
	}

	public boolean isHiddle() {
		return isHiddle;
	}

	public void setUserId(int userId) {
		this.UserId = userId;
	}

	public void setBusinessinformation_ID(String businessinformationID) {
		this.Businessinformation_ID = businessinformationID;
	}

	public void setUDID(String uDID) {
		this.UDID = uDID;
	}

	public void setStarLevel(int starLevel) {
		this.StarLevel = starLevel;
	}

	public void setContentStr(String contentStr) {
		this.ContentStr = contentStr;
	}

	/**
	 * The parameter shares the field's name, so this is needed; without it the assignment would
	 * hit the parameter and the field would stay false.
	 */
	public void setHiddle(boolean isHiddle) {
		this.isHiddle = isHiddle;
	}

}
