/*
 * Holds one integral log entry as seven values. Each value is a public field that also has a
 * getter and setter reading or writing it directly, so both paths see the same state.
 */
package com.velridor.model;

public class IntegralLogsRModel {
	public String AddDate;
	public String CoinValue;
	public String PointValue;
	public String Id;
	public String OpearDesc;
	/**
	 * Numeric type code kept apart from OpearTypeStr; nothing here keeps the two in step, so
	 * setting one leaves the other unchanged.
	 */
	public int OpearType;
	public String OpearTypeStr;
	public String getAddDate() {
		return AddDate;
	}
	public String getCoinValue() {
		return CoinValue;
	}
	public String getId() {
		return Id;
	}
	public String getOpearDesc() {
		return OpearDesc;
	}
	public int getOpearType() {
		return OpearType;
	}
	public String getOpearTypeStr() {
		return OpearTypeStr;
	}
	public String getPointValue() {
		return PointValue;
	}
	public void setAddDate(String addDate) {
		this.AddDate = addDate;
	}
	public void setCoinValue(String coinValue) {
		this.CoinValue = coinValue;
	}
	public void setId(String id) {
		this.Id = id;
	}
	public void setOpearDesc(String opearDesc) {
		this.OpearDesc = opearDesc;
	}
	public void setOpearType(int opearType) {
		this.OpearType = opearType;
	}
	public void setOpearTypeStr(String opearTypeStr) {
		this.OpearTypeStr = opearTypeStr;
	}
	public void setPointValue(String pointValue) {
		this.PointValue = pointValue;
	}
	
}
