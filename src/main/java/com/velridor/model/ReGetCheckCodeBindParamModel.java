/*
 * Holds a success flag, newbindmobileno and des text, all public; issuccess is primitive and
 * starts false.
 */
package com.velridor.model;

public class ReGetCheckCodeBindParamModel {
	public boolean issuccess;
	public String newbindmobileno;
	public String des;


	public boolean isIssuccess() {
		return issuccess;
	}
	public void setIssuccess(boolean issuccess) {
		this.issuccess = issuccess;
	}
	public String getNewbindmobileno() {
		return newbindmobileno;
	}
	public void setNewbindmobileno(String newbindmobileno) {
		this.newbindmobileno = newbindmobileno;
	}

	/**
	 * Builds its text from all three fields, printing null for any string left unset.
	 */
	@Override
	public String toString() {
		return "ReGetCheckCodeBindParamModel [issuccess=" + issuccess
				+ ", newbindmobileno=" + newbindmobileno + ", des=" + des + "]";
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	
	
}
