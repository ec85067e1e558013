/*
 * Serializable bean of integral record values with private fields, so the setters are the only way
 * to change them. Each getter returns its field unchanged and each setter overwrites it with no
 * validation.
 */
package com.velridor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized instances fail to load.
 */
public class IntegralModel implements Serializable{
	private String AddTime;
	public String getAddTime() {
		return AddTime;
	}

	public float getBID() {
		return BID;
	}

	public String getBNO() {
		return BNO;
	}

	public String getComName() {
		return ComName;
	}

	public float getID() {
		return ID;
	}

	public String getIntegralCount() {
		return IntegralCount;
	}

	/**
	 * Returns the flag as text, so callers must compare strings; an unset value is null, not
	 * false.
	 */
	public String getIsActive() {
		return isActive;
	}

	public String getIsdel() {
		return isdel;
	}

	public String getPayMoney() {
		return PayMoney;
	}

	public String getShortName() {
		return ShortName;
	}

	public int getUserID() {
		return UserID;
	}

	public String getUserNO() {
		return UserNO;
	}

	public String getUserNiChen() {
		return UserNiChen;
	}

	public void setAddTime(String addTime) {
		this.AddTime = addTime;
	}

	public void setBID(float bID) {
		this.BID = bID;
	}

	public void setBNO(String bNO) {
		this.BNO = bNO;
	}

	public void setComName(String comName) {
		this.ComName = comName;
	}

	public void setID(float iD) {
		this.ID = iD;
	}

	public void setIntegralCount(String integralCount) {
		this.IntegralCount = integralCount;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setIsdel(String isdel) {
		this.isdel = isdel;
	}

	public void setPayMoney(String payMoney) {
		this.PayMoney = payMoney;
	}

	public void setShortName(String shortName) {
		this.ShortName = shortName;
	}

	public void setUserID(int userID) {
		this.UserID = userID;
	}

	public void setUserNO(String userNO) {
		this.UserNO = userNO;
	}

	public void setUserNiChen(String userNiChen) {
		this.UserNiChen = userNiChen;
	}

	/**
	 * These fields are declared after the accessors, which is fine because Java resolves field
	 * names regardless of declaration order.
	 */
	private float BID;
	private String BNO;
	private String ComName;
	private String isActive;
	private String isdel;
	private String IntegralCount;
	private String ShortName;
	private int UserID;
	private String UserNO;
	private String UserNiChen;
	private String PayMoney;
	private float ID;
}
