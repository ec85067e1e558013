/*
 * Serializable holder for a user ID and two double totals, sumJifen and sumPayMoney. The doubles
 * start at 0.0, and the accessors store and return them without rounding.
 */
package com.velridor.model;

import java.io.Serializable;

public class GetUserSumState implements Serializable {

	private double sumJifen;
	private double sumPayMoney;
	private int UID;
	
	public double getSumJifen() {
		return sumJifen;
	}
	public double getSumPayMoney() {
		return sumPayMoney;
	}
	public int getUID() {
		return UID;
	}
	public void setSumJifen(double sumJifen) {
		this.sumJifen = sumJifen;
	}
	public void setSumPayMoney(double sumPayMoney) {
		this.sumPayMoney = sumPayMoney;
	}
	public void setUID(int uID) {
		UID = uID;
	}

}
