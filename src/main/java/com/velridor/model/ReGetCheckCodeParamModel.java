/*
 * Serializable result with a success flag, telno and des text, each public with plain accessors.
 */
package com.velridor.model;

import java.io.Serializable;

public class ReGetCheckCodeParamModel implements Serializable{

	public boolean issuccess;
	public String telno;
	public String des;
	
	public boolean isIssuccess() {
		return issuccess;
	}
	public void setIssuccess(boolean issuccess) {
		this.issuccess = issuccess;
	}
	public String getTelno() {
		return telno;
	}
	public void setTelno(String telno) {
		this.telno = telno;
	}
	/**
	 * Concatenates all three fields; unset strings print as null and the flag as false.
	 */
	@Override
	public String toString() {
		return "ReGetCheckCodeParamModel [issuccess=" + issuccess + ", telno="
				+ telno + ", des=" + des + "]";
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
}
