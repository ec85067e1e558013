/*
 * Response holding issuccess, telno and des.
 */
package com.velridor.model;

public class RegisteResponeModel {
	/**
	 * Boxed Boolean, so it stays null until set; using getIssuccess as a condition while it is
	 * null throws NullPointerException on unboxing.
	 */
	public Boolean issuccess;
	public String telno;
	public String des;
	public Boolean getIssuccess() {
		return issuccess;
	}
	public String getTelno() {
		return telno;
	}
	public String getDes() {
		return des;
	}
	public void setIssuccess(Boolean issuccess) {
		this.issuccess = issuccess;
	}
	public void setTelno(String telno) {
		this.telno = telno;
	}
	public void setDes(String des) {
		this.des = des;
	}
}
