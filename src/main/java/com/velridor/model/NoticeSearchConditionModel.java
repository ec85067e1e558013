/*
 * Search conditions made of four private ints: page index, page size, role type id and UID.
 */
package com.velridor.model;

public class NoticeSearchConditionModel {
	public int getPageindex() {
		return pageindex;
	}
	public int getPagesize() {
		return pagesize;
	}
	public int getRoletypeid() {
		return roletypeid;
	}
	public int getUID() {
		return UID;
	}
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setRoletypeid(int roletypeid) {
		this.roletypeid = roletypeid;
	}
	public void setUID(int uID) {
		this.UID = uID;
	}
	/**
	 * All four start at 0 and the setters accept any int, so the caller must keep values in range.
	 */
	private int pageindex;
	private int pagesize;
	private int roletypeid;
	private int UID;

}
