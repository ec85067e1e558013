/*
 * Describes one reply as a replier and a target, each given by an ID, a name and a type ID, plus
 * the reply text and ZJID. The accessors store and return values unchanged. Nothing checks that a
 * name matches its ID or that the replier differs from the target.
 */
package com.velridor.model;

import java.io.Serializable;

public class AddReplyModel implements Serializable {
	/**
	 * All int fields default to 0 when unset, so a missing ZJID, RepUID or ToUserID looks the same
	 * as an ID of 0.
	 */
	private int ZJID;
	private String RepContent;
	private int RepUID;
	private String RepUserName;
	private int RepUserTypeID;
	private int ToUserID;
	private String ToUserName;
	private int ToUserTypeID;
	public int getZJID() {
		return ZJID;
	}
	public String getRepContent() {
		return RepContent;
	}
	public int getRepUID() {
		return RepUID;
	}
	public String getRepUserName() {
		return RepUserName;
	}
	public int getRepUserTypeID() {
		return RepUserTypeID;
	}
	public int getToUserID() {
		return ToUserID;
	}
	public String getToUserName() {
		return ToUserName;
	}
	public int getToUserTypeID() {
		return ToUserTypeID;
	}
	public void setZJID(int zJID) {
		ZJID = zJID;
	}
	public void setRepContent(String repContent) {
		RepContent = repContent;
	}
	public void setRepUID(int repUID) {
		RepUID = repUID;
	}
	public void setRepUserName(String repUserName) {
		RepUserName = repUserName;
	}
	public void setRepUserTypeID(int repUserTypeID) {
		RepUserTypeID = repUserTypeID;
	}
	public void setToUserID(int toUserID) {
		ToUserID = toUserID;
	}
	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}
	public void setToUserTypeID(int toUserTypeID) {
		ToUserTypeID = toUserTypeID;
	}
	
}
