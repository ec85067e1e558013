/*
 * Stores one record of business, company, user and amount fields, plus active and deleted flags,
 * as a serializable bean. Most identifiers and amounts are strings, while UserID is an int and the
 * two flags are booleans, so unset values read as null, 0 and false respectively.
 */
package com.velridor.model;

import java.io.Serializable;

/**
 * 积分获得记录
 */
public class V_IntegralInfo implements Serializable {

    private String AddTime;
    /**
     * BID is a String here, unlike the int BID in the other models, so moving a value between them
     * needs parsing.
     */
    private String BID;
    private String BNO;
    private String ComName;
    private String ID;
    /**
     * IntegralCount and PayMoney are text, so sums or numeric comparisons need parsing first.
     * Comparing them as strings orders by character, which puts "10" before "9".
     */
    private String IntegralCount;
    private String PayMoney;
    private String ShortName;
    private int UserID;
    private String UserNiChen;
    private String UserNo;
    private boolean isActive;
    private boolean isdel;

    public V_IntegralInfo() {
    }

    public String getAddTime() {
        return this.AddTime;
    }

    public String getBID() {
        return this.BID;
    }

    public String getBNO() {
        return this.BNO;
    }

    public String getComName() {
        return this.ComName;
    }

    public String getID() {
        return this.ID;
    }

    public String getIntegralCount() {
        return this.IntegralCount;
    }

    public String getPayMoney() {
        return this.PayMoney;
    }

    public String getShortName() {
        return this.ShortName;
    }

    public int getUserID() {
        return this.UserID;
    }

    public String getUserNiChen() {
        return this.UserNiChen;
    }

    public String getUserNo() {
        return this.UserNo;
    }

    /**
     * Under JavaBeans naming, isActive and setActive form a property named active, and isIsdel and
     * setIsdel form one named isdel. This matters for any tool that maps fields by property name.
     */
    public boolean isActive() {
        return this.isActive;
    }

    public boolean isIsdel() {
        return this.isdel;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    public void setAddTime(String addTime) {
        this.AddTime = addTime;
    }

    public void setBID(String bid) {
        this.BID = bid;
    }

    public void setBNO(String bno) {
        this.BNO = bno;
    }

    public void setComName(String comName) {
        this.ComName = comName;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public void setIntegralCount(String integralCount) {
        this.IntegralCount = integralCount;
    }

    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
    }

    public void setPayMoney(String payMoney) {
        this.PayMoney = payMoney;
    }

    public void setShortName(String shortName) {
        this.ShortName = shortName;
    }

    public void setUserID(int userId) {
        this.UserID = userId;
    }

    public void setUserNiChen(String userNiChen) {
        this.UserNiChen = userNiChen;
    }

    public void setUserNo(String userNo) {
        this.UserNo = userNo;
    }
}
