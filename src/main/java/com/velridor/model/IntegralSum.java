/*
 * Carries two totals, CoinValue and PointValue, as unparsed strings behind public fields and plain
 * accessors.
 */
package com.velridor.model;

public class IntegralSum {
	public String CoinValue;
	public String getCoinValue() {
		return CoinValue;
	}
	public String getPointValue() {
		return PointValue;
	}
	public void setCoinValue(String coinValue) {
		this.CoinValue = coinValue;
	}
	public void setPointValue(String pointValue) {
		this.PointValue = pointValue;
	}
	public String PointValue;
	
}
