/*
 * Serializable set of query conditions: a type id, an IMIE string, paging values, a role type id,
 * a state id and a user id. They are passed through getters and setters that apply no checks.
 */
package com.velridor.model;

import java.io.Serializable;

public class SearchConditionModel implements Serializable {
    public int DBusTypeID;
    public String IMIE;
    private int pageindex;
    private int pagesize;
    private int roletypeid;
    /**
     * UDSateID has two accessor pairs, getStateid/setStateid and getUDSateID/setUDSateID. Both
     * pairs read and write this one field, so a write through either pair is seen by both.
     */
    public int UDSateID;
    private int UserID;

    public int getDBusTypeID() {
        return DBusTypeID;
    }

    public String getIMIE() {
        return IMIE;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getRoletypeid() {
        return roletypeid;
    }

    /**
     * Returns the same field as getUDSateID.
     */
    public int getStateid() {
        return UDSateID;
    }

    public int getUDSateID() {
        return UDSateID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setDBusTypeID(int DBusTypeID) {
        this.DBusTypeID = DBusTypeID;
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

    public void setRoletypeid(int roletypeid) {
        this.roletypeid = roletypeid;
    }

    /**
     * Writes the same field as setUDSateID, so calling both leaves the later value.
     */
    public void setStateid(int stateid) {
        this.UDSateID = stateid;
    }

    public void setUDSateID(int UDSateID) {
        this.UDSateID = UDSateID;
    }

    public void setUserID(int userID) {
        this.UserID = userID;
    }
}
