/*
 * Serializable record with the same field names and types as SearchModel plus an int IndexInt, so
 * values can be copied field by field between the two. Every accessor passes its value straight
 * through. Prices, dates and coordinates stay strings, and only UID, IndexInt and stateid are
 * ints, with NeedOrder the only boolean. A different set of fields is public here than in
 * SearchModel.
 */
package com.velridor.model;

import java.io.Serializable;

public class TeJiaYouHuiQuan implements Serializable {
    private String AddDate;
    private String BeginDate;
    /**
     * BussAddress, BussName, Des, loc_latitude, loc_longitude and XuZhi are public here.
     * SearchModel exposes a different set, so code that assigns fields directly on one class may
     * not compile against the other; the setters work on both.
     */
    public String BussAddress;
    public String BussName;
    private String BussPhone;
    private String Checkdate;
    public String Des;
    /**
     * Discount, DiscountPrice and OriginalCost are strings, so any price arithmetic needs the
     * caller to parse them first.
     */
    private String Discount;
    private String DiscountPrice;
    private String DiscountRegion;
    /**
     * BeginDate, EndDate and the other dates are plain text. No ordering or format is checked, so
     * an end date before the begin date is stored as given.
     */
    private String EndDate;

    /**
     * IndexInt is the only field this class has beyond SearchModel's. It defaults to 0 and is set
     * only through setIndexInt.
     */
    private int IndexInt;
    /**
     * The coordinates are public strings, so a non-numeric value is accepted here and only fails
     * when someone parses it.
     */
    public String loc_latitude;
    public String loc_longitude;
    /**
     * NeedOrder is private here but public in SearchModel. It defaults to false and is read
     * through isNeedOrder.
     */
    private boolean NeedOrder;
    private String OID;
    private String OPWD;
    private String ORemark;
    private String OrderNo;
    private String OriginalCost;
    private String OverDate;
    private String TJID;
    private String TJTitle;
    /**
     * UID is an int that defaults to 0, while OID and TJID stay strings.
     */
    private int UID;
    private String UName;
    private String UTel;
    private String XFCount;
    private String XFDATESTR;
    public String XuZhi;
    /**
     * stateid is private here, unlike in SearchModel, and defaults to 0 with no allowed values
     * enforced.
     */
    private int stateid;

    public String getAddDate() {
        return AddDate;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public String getBussAddress() {
        return BussAddress;
    }

    public String getBussName() {
        return BussName;
    }

    public String getBussPhone() {
        return BussPhone;
    }

    public String getCheckdate() {
        return Checkdate;
    }

    public String getDes() {
        return Des;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public String getDiscountRegion() {
        return DiscountRegion;
    }

    public String getEndDate() {
        return EndDate;
    }

    public int getIndexInt() {
        return IndexInt;
    }

    public String getLoc_latitude() {
        return loc_latitude;
    }

    public String getLoc_longitude() {
        return loc_longitude;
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

    public String getOriginalCost() {
        return OriginalCost;
    }

    public String getOverDate() {
        return OverDate;
    }

    public int getStateid() {
        return stateid;
    }

    public String getTJID() {
        return TJID;
    }

    public String getTJTitle() {
        return TJTitle;
    }

    public int getUID() {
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

    public String getXuZhi() {
        return XuZhi;
    }

    public boolean isNeedOrder() {
        return NeedOrder;
    }

    public void setAddDate(String addDate) {
        this.AddDate = addDate;
    }

    public void setBeginDate(String beginDate) {
        this.BeginDate = beginDate;
    }

    public void setBussAddress(String bussAddress) {
        this.BussAddress = bussAddress;
    }

    public void setBussName(String bussName) {
        this.BussName = bussName;
    }

    public void setBussPhone(String bussPhone) {
        this.BussPhone = bussPhone;
    }

    public void setCheckdate(String checkdate) {
        this.Checkdate = checkdate;
    }

    public void setDes(String des) {
        this.Des = des;
    }

    public void setDiscount(String discount) {
        this.Discount = discount;
    }

    public void setDiscountPrice(String discountPrice) {
        this.DiscountPrice = discountPrice;
    }

    public void setDiscountRegion(String discountRegion) {
        this.DiscountRegion = discountRegion;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public void setIndexInt(int indexInt) {
        this.IndexInt = indexInt;
    }

    public void setLoc_latitude(String loc_latitude) {
        this.loc_latitude = loc_latitude;
    }

    public void setLoc_longitude(String loc_longitude) {
        this.loc_longitude = loc_longitude;
    }

    public void setNeedOrder(boolean needOrder) {
        this.NeedOrder = needOrder;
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

    public void setOrderNo(String orderNo) {
        this.OrderNo = orderNo;
    }

    public void setOriginalCost(String originalCost) {
        this.OriginalCost = originalCost;
    }

    public void setOverDate(String overDate) {
        this.OverDate = overDate;
    }

    public void setStateid(int stateid) {
        this.stateid = stateid;
    }

    public void setTJID(String TJID) {
        this.TJID = TJID;
    }

    public void setTJTitle(String TJTitle) {
        this.TJTitle = TJTitle;
    }

    public void setUID(int UID) {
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

    public void setXuZhi(String XuZhi) {
        this.XuZhi = XuZhi;
    }
}
