/*
 * Serializable paging query of four ints: a UID, page index, page size and state id, each 0 until
 * set.
 */
package com.velridor.model;

import java.io.Serializable;

public class SearchConditionTeJiaModel implements Serializable {
    private int UID;
    /**
     * pageindex and pagesize are public, so they can be set directly as well as through the
     * setters. No range check is applied on either route.
     */
    public int pageindex;
    public int pagesize;
    private int stateid;

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getStateid() {
        return stateid;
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

    public void setStateid(int stateid) {
        this.stateid = stateid;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }
}
