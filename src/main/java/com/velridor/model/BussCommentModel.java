/*
 * Request parameters for a paged comment query: two numeric ids, a string id, and a page size and
 * index.
 */
package com.velridor.model;

public class BussCommentModel
{
	public int BID;
	public int UID;	
	public String DID;
	/**
	 * Plain ints with no bounds; unset they are 0, and nothing here stops a negative or zero size
	 * from being passed on.
	 */
	public int pagesize;
	public int pageindex;
	public int getBID()
	{
		return BID;
	}
	public int getUID()
	{
		return UID;
	}
	public String getDID()
	{
		return DID;
	}

	
	public int getPagesize()
	{
		return pagesize;
	}
	public int getPageindex()
	{
		return pageindex;
	}
	public void setBID(int bID)
	{
		BID = bID;
	}
	public void setUID(int uID)
	{
		UID = uID;
	}
	public void setDID(String dID)
	{
		DID = dID;
	}

	

	public void setPagesize(int pagesize)
	{
		this.pagesize = pagesize;
	}
	public void setPageindex(int pageindex)
	{
		this.pageindex = pageindex;
	}
	
	
	
}
