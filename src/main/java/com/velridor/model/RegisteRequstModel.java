/*
 * Request carrying one public string, telno, null until set.
 */
package com.velridor.model;

public class RegisteRequstModel {
	public String telno;
	public String getTelno() {
		return telno;
	}
	public void setTelno(String telno) {
		this.telno = telno;
	}
}
