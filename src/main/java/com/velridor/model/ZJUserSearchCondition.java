package com.velridor.model;

/**
 * Request for a user's own comments (Business_ZuJiCIAPI act=user): user id and paging.
 */
public class ZJUserSearchCondition {
    private int UID;
    private int pageindex;
    private int pagesize;

    public void setUid(int uid) {
        this.UID = uid;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
