/*
 * Carries the business id, page number and page size for one page of a business's pictures, set
 * only through setters.
 */
package com.velridor.model;

/**
 * 商户相册查询条件: one page of a business's pictures.
 */
public class BusinessPicSearchCondition {
	private int BID;
	private int pageindex;
	private int pagesize;

	public void setBID(int bID) {
		BID = bID;
	}

	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
}
