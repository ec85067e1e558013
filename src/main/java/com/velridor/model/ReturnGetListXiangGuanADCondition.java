/*
 * Serializable carrier of two string ids, an int type id and a name. Each value is reachable both
 * as a public field and through a getter and setter that read and write that same field.
 */
package com.velridor.model;

import java.io.Serializable;

public class ReturnGetListXiangGuanADCondition implements Serializable {

    /**
     * Because these fields are public, direct assignment and the setters are interchangeable.
     * Neither route validates, and DBusTypeID is 0 until set.
     */
    public String BID;
    public int DBusTypeID;
    public String DID;
    public String DName;

    public String getBID() {
        return BID;
    }

    public int getDBusTypeID() {
        return DBusTypeID;
    }

    public String getDID() {
        return DID;
    }

    public String getDName() {
        return DName;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setDBusTypeID(int DBusTypeID) {
        this.DBusTypeID = DBusTypeID;
    }

    public void setDID(String DID) {
        this.DID = DID;
    }

    public void setDName(String DName) {
        this.DName = DName;
    }
}
