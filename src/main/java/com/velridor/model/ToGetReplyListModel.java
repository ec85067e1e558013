package com.velridor.model;

/**
 * Request for the replies under one comment (Business_ZuJi_RepAPI act=getlist): comment id and paging.
 */
public class ToGetReplyListModel {
    private int ZJID;
    private int pageindex;
    private int pagesize;

    public void setZJID(int zjid) {
        this.ZJID = zjid;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
