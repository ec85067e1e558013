/*
 * Serializable notification record that also carries an OutPutParamer result, so one object holds
 * both the call outcome and the notice fields. Those fields include the title, content string,
 * adding user name and IsRead text. Accessors read and write the private fields with no checks.
 */
package com.velridor.model;

import java.io.Serializable;

public class NotifactionModel implements Serializable{
	private OutPutParamer out;
	public OutPutParamer getOut() {
		return out;
	}
	/**
	 * Stores the given reference, so later changes to that OutPutParamer show through getOut.
	 */
	public void setOut(OutPutParamer outPut) {
		this.out = outPut;
	}
	public String getAddTime() {
		return AddTime;
	}
	public int getAddUID() {
		return AddUID;
	}
	public String getAddUserName() {
		return AddUserName;
	}
	public String getContractStr() {
		return ContractStr;
	}
	public int getID() {
		return ID;
	}
	/**
	 * Returns the raw string. Because the return type is not boolean, JavaBeans introspection does
	 * not take this is method, or isIsdel below, as a read method.
	 */
	public String isIsRead() {
		return IsRead;
	}
	public String isIsdel() {
		return isdel;
	}
	public String getPiNo() {
		return PiNo;
	}
	public String getTitleStr() {
		return TitleStr;
	}
	public int getUserID() {
		return UserID;
	}
	public void setAddTime(String addTime) {
		this.AddTime = addTime;
	}
	public void setAddUID(int addUID) {
		this.AddUID = addUID;
	}
	public void setAddUserName(String addUserName) {
		this.AddUserName = addUserName;
	}
	public void setContractStr(String contractStr) {
		this.ContractStr = contractStr;
	}
	public void setID(int iD) {
		this.ID = iD;
	}
	public void setIsRead(String isRead) {
		this.IsRead = isRead;
	}
	public void setIsdel(String isdel) {
		this.isdel = isdel;
	}
	public void setPiNo(String piNo) {
		this.PiNo = piNo;
	}
	public void setTitleStr(String titleStr) {
		this.TitleStr = titleStr;
	}
	public void setUserID(int userID) {
		this.UserID = userID;
	}
	private String AddTime;
	private int AddUID;
	private String AddUserName;
	private String ContractStr;
	private int ID;
	private String IsRead;
	private String isdel;
	private String PiNo;
	private String TitleStr;
	private int UserID;

}
