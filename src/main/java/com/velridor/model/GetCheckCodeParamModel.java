/*
 * Carries a single public telno String, with a getter and setter that pass it through.
 */
package com.velridor.model;

public class GetCheckCodeParamModel {

	
	public String telno;

	public String getTelno() {
		return telno;
	}

	public void setTelno(String telno) {
		this.telno = telno;
	}
	
}
