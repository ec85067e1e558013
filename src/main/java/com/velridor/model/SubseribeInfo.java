/*
 * Serializable record of nineteen private fields, read and written only through getters and
 * setters with no checks. Every field is a string except IndexInt and stateid, which are ints.
 * Dates, counts and flags are therefore kept as text for the caller to interpret.
 */
package com.velridor.model;

import java.io.Serializable;

public class SubseribeInfo implements Serializable {
    private String AddDate;
    /**
     * BID and UID are strings here, while TeJiaYouHuiQuan and SearchModel keep UID as an int.
     * Moving a UID between these models needs a parse or format.
     */
    private String BID;
    private String Checkdate;
    private String ComName;
    /**
     * IndexInt defaults to 0, and nothing in this class assigns it except its setter.
     */
    private int IndexInt;
    private String OID;
    private String OPWD;
    private String ORemark;
    private String OrderNo;
    private String OrderTel;
    private String OverDate;
    private String UID;
    private String UName;
    private String UTel;
    /**
     * XFCount is text, so counting with it or comparing it numerically needs a parse by the
     * caller.
     */
    private String XFCount;
    private String XFDATESTR;
    private String YouHuiContent;
    /**
     * isView is a String rather than a boolean, so its getter is getIsView and not the isX form.
     * Callers compare its text instead of testing a flag.
     */
    private String isView;
    /**
     * stateid is an int that defaults to 0 when unset, and no allowed values are enforced.
     */
    private int stateid;

    public String getAddDate() {
        return AddDate;
    }

    public String getBID() {
        return BID;
    }

    public String getCheckdate() {
        return Checkdate;
    }

    public String getComName() {
        return ComName;
    }

    public int getIndexInt() {
        return IndexInt;
    }

    public String getIsView() {
        return isView;
    }

    public String getOID() {
        return OID;
    }

    public String getOPWD() {
        return OPWD;
    }

    public String getORemark() {
        return ORemark;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getOrderTel() {
        return OrderTel;
    }

    public String getOverDate() {
        return OverDate;
    }

    public int getStateid() {
        return stateid;
    }

    public String getUID() {
        return UID;
    }

    public String getUName() {
        return UName;
    }

    public String getUTel() {
        return UTel;
    }

    public String getXFCount() {
        return XFCount;
    }

    public String getXFDATESTR() {
        return XFDATESTR;
    }

    public String getYouHuiContent() {
        return YouHuiContent;
    }

    public void setAddDate(String addDate) {
        this.AddDate = addDate;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCheckdate(String checkdate) {
        this.Checkdate = checkdate;
    }

    public void setComName(String comName) {
        ComName = comName;
    }

    public void setIndexInt(int indexInt) {
        this.IndexInt = indexInt;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public void setOID(String OID) {
        this.OID = OID;
    }

    public void setOPWD(String OPWD) {
        this.OPWD = OPWD;
    }

    public void setORemark(String ORemark) {
        this.ORemark = ORemark;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public void setOrderTel(String orderTel) {
        this.OrderTel = orderTel;
    }

    public void setOverDate(String OverDate) {
        this.OverDate = OverDate;
    }

    public void setStateid(int stateid) {
        this.stateid = stateid;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setUName(String UName) {
        this.UName = UName;
    }

    public void setUTel(String UTel) {
        this.UTel = UTel;
    }

    public void setXFCount(String XFCount) {
        this.XFCount = XFCount;
    }

    public void setXFDATESTR(String XFDATESTR) {
        this.XFDATESTR = XFDATESTR;
    }

    public void setYouHuiContent(String youHuiContent) {
        YouHuiContent = youHuiContent;
    }
}
