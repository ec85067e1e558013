/*
 * Paging query input holding an IMIE string, an int UID, and a page index and size. All four
 * fields are private and reachable only through the accessors, and each int is 0 until set. The
 * class is not Serializable.
 */
package com.velridor.model;

/**
 * 收藏搜索条件
 */
public class ShouCangDASearchCondition {
    private String IMIE;
    private int UID;
    private int pageindex;
    private int pagesize;

    public String getIMIE() {
        return IMIE;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getUID() {
        return UID;
    }

    public void setIMIE(String IMIE) {
        this.IMIE = IMIE;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }
}
