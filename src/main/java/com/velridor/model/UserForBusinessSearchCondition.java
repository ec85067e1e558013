/*
 * Carries a BID, a UID and two paging values as a serializable bean of getters and setters.
 */
package com.velridor.model;

import java.io.Serializable;

public class UserForBusinessSearchCondition implements Serializable {
    private int BID;
    private int UID;
    /**
     * Both paging fields default to 0, and the setters accept any int, including zero or negative
     * values, since no range is enforced here.
     */
    private int pageindex;
    private int pagesize;

    public UserForBusinessSearchCondition() {
    }

    public int getBID() {
        return this.BID;
    }

    public int getPageindex() {
        return this.pageindex;
    }

    public int getPagesize() {
        return this.pagesize;
    }

    public int getUID() {
        return this.UID;
    }

    public void setBID(int bid) {
        this.BID = bid;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setUID(int uid) {
        this.UID = uid;
    }
}
