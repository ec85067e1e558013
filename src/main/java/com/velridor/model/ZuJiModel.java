/*
 * Holds one entry with author, content, picture, song source, star level and hidden-flag fields,
 * keyed by an ID and linked to a user and a Businessinformation_ID value. It is a serializable
 * bean with no logic, so each setter stores exactly what it receives.
 */
package com.velridor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Any field change
 * makes instances serialized earlier unreadable.
 */
public class ZuJiModel implements Serializable {
    private String AddDate;
    private String AddUserName;
    /**
     * As a float, this field holds whole numbers exactly only up to 16,777,216. Passing 16,777,217
     * to the setter stores 16,777,216, so larger identifiers lose precision.
     */
    private float Businessinformation_ID;
    private String ContentStr;
    private String FromID;
    /**
     * FromTypeID is an int and FromID is a String; nothing here ties the two together or validates
     * either.
     */
    private int FromTypeID;
    private int ID;
    private boolean isHiddle;
    private String PicStr;
    private String ShortName;
    private String SongSrc;
    /**
     * StarLevel accepts any int, because the setter enforces no range.
     */
    private int StarLevel;
    private int UserID;
    private String UserNiChen;

    public ZuJiModel() {
    }

    public String getAddDate() {
        return this.AddDate;
    }

    public String getAddUserName() {
        return this.AddUserName;
    }

    public float getBusinessinformation_ID() {
        return this.Businessinformation_ID;
    }

    public String getContentStr() {
        return this.ContentStr;
    }

    public String getFromID() {
        return this.FromID;
    }

    public int getFromTypeID() {
        return this.FromTypeID;
    }

    public int getID() {
        return this.ID;
    }

    public String getPicStr() {
        return this.PicStr;
    }

    public String getShortName() {
        return this.ShortName;
    }

    public String getSongSrc() {
        return this.SongSrc;
    }

    public int getStarLevel() {
        return this.StarLevel;
    }

    public int getUserID() {
        return this.UserID;
    }

    public String getUserNiChen() {
        return this.UserNiChen;
    }

    /**
     * Under JavaBeans naming, isHiddle and setHiddle expose a boolean property named hiddle, which
     * defaults to false.
     */
    public boolean isHiddle() {
        return this.isHiddle;
    }

    public void setAddDate(String addDate) {
        this.AddDate = addDate;
    }

    public void setAddUserName(String addUserName) {
        this.AddUserName = addUserName;
    }

    public void setBusinessinformation_ID(float businessInformationId) {
        this.Businessinformation_ID = businessInformationId;
    }

    public void setContentStr(String contentStr) {
        this.ContentStr = contentStr;
    }

    public void setFromID(String fromId) {
        this.FromID = fromId;
    }

    public void setFromTypeID(int fromTypeId) {
        this.FromTypeID = fromTypeId;
    }

    public void setHiddle(boolean hiddle) {
        this.isHiddle = hiddle;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setPicStr(String picStr) {
        this.PicStr = picStr;
    }

    public void setShortName(String shortName) {
        this.ShortName = shortName;
    }

    public void setSongSrc(String songSrc) {
        this.SongSrc = songSrc;
    }

    public void setStarLevel(int starLevel) {
        this.StarLevel = starLevel;
    }

    public void setUserID(int userId) {
        this.UserID = userId;
    }

    public void setUserNiChen(String userNiChen) {
        this.UserNiChen = userNiChen;
    }
}
