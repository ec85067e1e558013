package com.velridor.model;

/**
 * 我的关注查询条件: one page of the businesses a user follows.
 */
public class GuanZhuSearchCondition {
	private int UID;
	private int pageindex;
	private int pagesize;

	public void setUID(int uID) {
		UID = uID;
	}

	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
}
