/*
 * Serializable record of text fields plus an int UID, an int stateid and a boolean NeedOrder,
 * passed through plain getters and setters. Prices, dates and coordinates are all kept as strings,
 * so this class converts and validates nothing. It has the same field names and types as
 * TeJiaYouHuiQuan, which also carries an IndexInt. Values can therefore be copied field by field
 * between the two without conversion, except for IndexInt.
 */
package com.velridor.model;

import java.io.Serializable;

public class SearchModel implements Serializable {
    /**
     * AddDate, Checkdate, Des, OrderNo, OverDate, XuZhi, NeedOrder and stateid are public. They
     * can be assigned directly or through their setters, and both routes write the same storage,
     * so the getter sees either write.
     */
    public String AddDate;
    /**
     * BeginDate, EndDate and the other date-like fields are plain strings. Nothing here parses or
     * compares them, so checking that a begin date comes before an end date is left to the caller.
     */
    private String BeginDate;
    private String BussAddress;
    private String BussName;
    private String BussPhone;
    public String Checkdate;
    public String Des;
    /**
     * Discount, DiscountPrice and OriginalCost are text, not numbers. Any arithmetic on them, such
     * as working out a saving, needs the caller to parse them first, and a malformed value only
     * fails at that point.
     */
    private String Discount;
    private String DiscountPrice;
    private String DiscountRegion;
    private String EndDate;
    private String OID;
    private String OPWD;
    private String ORemark;
    public String OrderNo;
    private String OriginalCost;
    public String OverDate;
    private String TJID;
    private String TJTitle;
    /**
     * UID is an int that defaults to 0, while the other ids here, OID and TJID, are strings.
     */
    private int UID;
    private String UName;
    private String UTel;
    private String XFCount;
    private String XFDATESTR;
    public String XuZhi;
    /**
     * Coordinates are strings here, unlike the double fields of SearchBaiduPublicModel. Moving a
     * value between the two classes needs an explicit parse or format.
     */
    private String loc_latitude;
    private String loc_longitude;
    /**
     * NeedOrder defaults to false and is read through isNeedOrder, the JavaBeans form for a
     * boolean property.
     */
    public boolean NeedOrder;
    /**
     * stateid defaults to 0, and no set of allowed values is enforced here.
     */
    public int stateid;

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

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setBussAddress(String BussAddress) {
        this.BussAddress = BussAddress;
    }

    public void setBussName(String BussName) {
        this.BussName = BussName;
    }

    public void setBussPhone(String BussPhone) {
        this.BussPhone = BussPhone;
    }

    public void setCheckdate(String Checkdate) {
        this.Checkdate = Checkdate;
    }

    public void setDes(String Des) {
        this.Des = Des;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public void setDiscountPrice(String DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public void setDiscountRegion(String DiscountRegion) {
        this.DiscountRegion = DiscountRegion;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setLoc_latitude(String loc_latitude) {
        this.loc_latitude = loc_latitude;
    }

    public void setLoc_longitude(String loc_longitude) {
        this.loc_longitude = loc_longitude;
    }

    public void setNeedOrder(boolean NeedOrder) {
        this.NeedOrder = NeedOrder;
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

    public void setOriginalCost(String OriginalCost) {
        this.OriginalCost = OriginalCost;
    }

    public void setOverDate(String OverDate) {
        this.OverDate = OverDate;
    }

    public void setStateid(int stateid) {
        this.stateid = stateid;
    }

    public void setTJID(String TJID) {
        this.TJID = TJID;
    }

    /**
     * The parameter is spelled TJTItle but is assigned to the TJTitle field, so the difference in
     * case has no effect.
     */
    public void setTJTitle(String TJTItle) {
        this.TJTitle = TJTItle;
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
