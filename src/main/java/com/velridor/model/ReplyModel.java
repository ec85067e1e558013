/*
 * Serializable holder for one reply record of ten fields, each read and written only through its
 * own getter and setter, with no checks or conversion. Text fields stay null until set and int
 * fields stay 0, so a 0 id cannot be told apart from one that was never set.
 */
package com.velridor.model;

import java.io.Serializable;

public class ReplyModel implements Serializable {

    private String RID;
    private String RepContent;
    /**
     * RepDataTime is plain text. Nothing here parses or checks its format, so every reader and
     * writer must agree on the string layout.
     */
    private String RepDataTime;
    private int RepUID;
    private String RepUserName;
    private int RepUserTypeID;
    /**
     * The To... fields mirror the Rep... fields as an id, name and type id triple. Setting one
     * field of a triple leaves the other two untouched, so a caller must fill all three to keep
     * them consistent.
     */
    private int ToUserID;
    private String ToUserName;
    private int ToUserTypeID;
    private int ZJID;

    public String getRID() {
        return RID;
    }

    public String getRepContent() {
        return RepContent;
    }

    public String getRepDataTime() {
        return RepDataTime;
    }

    public int getRepUID() {
        return RepUID;
    }

    public String getRepUserName() {
        return RepUserName;
    }

    public int getRepUserTypeID() {
        return RepUserTypeID;
    }

    public int getToUserID() {
        return ToUserID;
    }

    public String getToUserName() {
        return ToUserName;
    }

    public int getToUserTypeID() {
        return ToUserTypeID;
    }

    public int getZJID() {
        return ZJID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRepContent(String RepContent) {
        this.RepContent = RepContent;
    }

    public void setRepDataTime(String RepDataTime) {
        this.RepDataTime = RepDataTime;
    }

    public void setRepUID(int RepUID) {
        this.RepUID = RepUID;
    }

    public void setRepUserName(String RepUserName) {
        this.RepUserName = RepUserName;
    }

    public void setRepUserTypeID(int RepUserTypeID) {
        this.RepUserTypeID = RepUserTypeID;
    }

    public void setToUserID(int ToUserID) {
        this.ToUserID = ToUserID;
    }

    public void setToUserName(String ToUserName) {
        this.ToUserName = ToUserName;
    }

    public void setToUserTypeID(int ToUserTypeID) {
        this.ToUserTypeID = ToUserTypeID;
    }

    public void setZJID(int ZJID) {
        this.ZJID = ZJID;
    }
}
