/*
 * Gathers one user's account, contact, location and status values into a serializable bean that
 * callers fill and read through paired getters and setters. Nearly every value is kept as a
 * String, so dates, flags and coordinates are held as text and parsed nowhere in this class. No
 * accessor depends on another, so fields can be set in any order.
 */
package com.velridor.model;

import java.io.Serializable;

//用户基本信息
public class UserInfoModel implements Serializable {
    private String BindMobileNo;
    /**
     * CoinValue and PointValue are public, so code can read or write them without their accessors;
     * like the other String fields, both start as null.
     */
    public String CoinValue;
    private String ContractTel;
    private String Email;
    private String JiFen;
    private String PicSrc;
    public String PointValue;
    private String QQ;
    private String RegistAddress;
    private String RegistDate;
    /**
     * UserID is the only primitive field, so an instance whose setter was never called reports 0
     * rather than null.
     */
    private int UserID;
    private String UserMobileNo;
    private String UserNO;
    private String UserNiChen;
    private String UserPWD;
    private String WeiXin;
    /**
     * autologinparamer and autologinparame are distinct fields with separate accessor pairs, and
     * setting one leaves the other unchanged.
     */
    private String autologinparamer;
    /**
     * Starts as an empty string rather than null, so getautologinparame returns a non-null value
     * until setautologinparame stores something else, which may be null.
     */
    private String autologinparame = "";
    /**
     * isactive and isdel are held as text, so any truth test has to compare strings; no boolean
     * conversion happens here.
     */
    private String isactive;
    private String isdel;
    private String lastlogindate;
    private String loc_address;
    /**
     * Latitude and longitude are strings that are neither parsed nor range-checked, so any text
     * passes through the setters unchanged.
     */
    private String loc_latitude;
    private String loc_longitude;

    public UserInfoModel() {
    }

    /**
     * Under JavaBeans naming this pair maps to a property named autoLoginParamer, while
     * getautologinparame and setautologinparame map to a separate property named autologinparame.
     */
    public String getAutoLoginParamer() {
        return this.autologinparamer;
    }

    public String getBindMobileNo() {
        return this.BindMobileNo;
    }

    public String getCoinValue() {
        return this.CoinValue;
    }

    public String getContractTel() {
        return this.ContractTel;
    }

    public String getEmail() {
        return this.Email;
    }

    public String getIsactive() {
        return this.isactive;
    }

    public String getIsdel() {
        return this.isdel;
    }

    public String getJiFen() {
        return this.JiFen;
    }

    public String getLastlogindate() {
        return this.lastlogindate;
    }

    public String getLoc_address() {
        return this.loc_address;
    }

    public String getLoc_latitude() {
        return this.loc_latitude;
    }

    public String getLoc_longitude() {
        return this.loc_longitude;
    }

    public String getPicSrc() {
        return this.PicSrc;
    }

    public String getPointValue() {
        return this.PointValue;
    }

    public String getQQ() {
        return this.QQ;
    }

    public String getRegistAddress() {
        return this.RegistAddress;
    }

    public String getRegistDate() {
        return this.RegistDate;
    }

    public int getUserID() {
        return this.UserID;
    }

    public String getUserMobileNo() {
        return this.UserMobileNo;
    }

    public String getUserNO() {
        return this.UserNO;
    }

    public String getUserNiChen() {
        return this.UserNiChen;
    }

    public String getUserPWD() {
        return this.UserPWD;
    }

    public String getWeiXin() {
        return this.WeiXin;
    }

    public String getautologinparame() {
        return this.autologinparame;
    }

    public void setAutoLoginParamer(String autoLoginParamer) {
        this.autologinparamer = autoLoginParamer;
    }

    public void setBindMobileNo(String bindMobileNo) {
        this.BindMobileNo = bindMobileNo;
    }

    public void setCoinValue(String coinValue) {
        this.CoinValue = coinValue;
    }

    public void setContractTel(String contractTel) {
        this.ContractTel = contractTel;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setJiFen(String jiFen) {
        this.JiFen = jiFen;
    }

    public void setLastlogindate(String lastlogindate) {
        this.lastlogindate = lastlogindate;
    }

    public void setLoc_address(String locAddress) {
        this.loc_address = locAddress;
    }

    public void setLoc_latitude(String locLatitude) {
        this.loc_latitude = locLatitude;
    }

    public void setLoc_longitude(String locLongitude) {
        this.loc_longitude = locLongitude;
    }

    public void setPicSrc(String picSrc) {
        this.PicSrc = picSrc;
    }

    public void setPointValue(String pointValue) {
        this.PointValue = pointValue;
    }

    public void setQQ(String qq) {
        this.QQ = qq;
    }

    public void setRegistAddress(String registAddress) {
        this.RegistAddress = registAddress;
    }

    public void setRegistDate(String registDate) {
        this.RegistDate = registDate;
    }

    public void setUserID(int userId) {
        this.UserID = userId;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.UserMobileNo = userMobileNo;
    }

    public void setUserNO(String userNo) {
        this.UserNO = userNo;
    }

    public void setUserNiChen(String userNiChen) {
        this.UserNiChen = userNiChen;
    }

    public void setUserPWD(String userPwd) {
        this.UserPWD = userPwd;
    }

    public void setWeiXin(String weiXin) {
        this.WeiXin = weiXin;
    }

    public void setautologinparame(String autoLoginParame) {
        this.autologinparame = autoLoginParame;
    }
}
