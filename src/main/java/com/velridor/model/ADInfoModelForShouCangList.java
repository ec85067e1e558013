/*
 * Holds one ad or coupon entry like ADInfoModelForList but without BID, UDID, UserCount or
 * ADCount. The remaining fields share names and types with that class, so copying between the two
 * needs no conversion. Each field is public and has a plain getter and setter, and the class is
 * Serializable.
 */
package com.velridor.model;

import java.io.Serializable;

/**
 * It shares no base type with ADInfoModelForList, so code that handles both must treat them
 * separately.
 */
public class ADInfoModelForShouCangList implements Serializable {
	public String BannerSrcBig;// 广告头

	public String getBannerSrcBig() {
		return BannerSrcBig;
	}

	public void setBannerSrcBig(String bannerSrcBig) {
		BannerSrcBig = bannerSrcBig;
	}

	public String BannerSrcSamll;

	public String getBannerSrcSamll() {
		return BannerSrcSamll;
	}

	public void setBannerSrcSamll(String bannerSrcSamll) {
		BannerSrcSamll = bannerSrcSamll;
	}

	/**
	 * Unlike ADInfoModelForList, no BID field follows the address, so nothing in this class
	 * identifies the merchant by number.
	 */
	public String BAdress;// 商家地址

	public String ComName;// 商家名字
	public String DID;// 优惠券ID
	public String DNO;
	public String DName;// 广告名字
	/**
	 * DiscountPrice and OriginalCost are strings, so any arithmetic with DValue needs the caller
	 * to parse them first.
	 */
	public double DValue;// 优惠券金额（元）
	public int DTypeID;
	public String DTypeValueStr;
	public String DiscountPrice;// 优惠金额
	/**
	 * UDNO is present without UDID, so an entry of this type carries only the number, not the ID.
	 */
	public String UDNO;
	public String EvalueDateStr;
	public int DownCount;// 下载多少
	public String EndDate;// 广告失效时间
	public String OriginalCost;// 原价
	public String StartDate;// 起始时间
	public boolean NeedAppointment;// 是否需要预约
	/**
	 * MemberUsedCount and DownCount default to 0 until set, so a zero may also mean the value was
	 * never set.
	 */
	public int MemberUsedCount;
	public String loc_latitude;// 纬度
	public String loc_longitude;// 经度
	/**
	 * keyword and the location strings are stored exactly as set; nothing in this class parses or
	 * validates them.
	 */
	public String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getLoc_latitude() {
		return loc_latitude;
	}

	public void setLoc_latitude(String loc_latitude) {
		this.loc_latitude = loc_latitude;
	}

	public String getLoc_longitude() {
		return loc_longitude;
	}

	public void setLoc_longitude(String loc_longitude) {
		this.loc_longitude = loc_longitude;
	}

	/**
	 * The only constructor; every field starts at its Java default.
	 */
	public ADInfoModelForShouCangList() {
		super();

	}

	public String getBAdress() {
		return BAdress;
	}

	/**
	 * The this. prefix is required because the parameter hides the field of the same name.
	 */
	public void setBAdress(String BAdress) {
		this.BAdress = BAdress;
	}

	public String getComName() {
		return ComName;
	}

	public void setComName(String ComName) {
		this.ComName = ComName;
	}

	public String getDID() {
		return DID;
	}

	public void setDID(String DID) {
		this.DID = DID;
	}

	public String getDNO() {
		return DNO;
	}

	public void setDNO(String DNO) {
		this.DNO = DNO;
	}

	public String getDName() {
		return DName;
	}

	public void setDName(String DName) {
		this.DName = DName;
	}

	public double getDValue() {
		return DValue;
	}

	public void setDValue(double DValue) {
		this.DValue = DValue;
	}

	public int getDTypeID() {
		return DTypeID;
	}

	public void setDTypeID(int DTypeID) {
		this.DTypeID = DTypeID;
	}

	public String getDTypeValueStr() {
		return DTypeValueStr;
	}

	public void setDTypeValueStr(String DTypeValueStr) {
		this.DTypeValueStr = DTypeValueStr;
	}

	public String getDiscountPrice() {
		return DiscountPrice;
	}

	public void setDiscountPrice(String DiscountPrice) {
		this.DiscountPrice = DiscountPrice;
	}

	public String getUDNO() {
		return UDNO;
	}

	public void setUDNO(String UDNO) {
		this.UDNO = UDNO;
	}

	public String getEvalueDateStr() {
		return EvalueDateStr;
	}

	public void setEvalueDateStr(String EvalueDateStr) {
		this.EvalueDateStr = EvalueDateStr;
	}

	public int getDownCount() {
		return DownCount;
	}

	public void setDownCount(int DownCount) {
		this.DownCount = DownCount;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String EndDate) {
		this.EndDate = EndDate;
	}

	public String getOriginalCost() {
		return OriginalCost;
	}

	public void setOriginalCost(String OriginalCost) {
		this.OriginalCost = OriginalCost;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String StartDate) {
		this.StartDate = StartDate;
	}

	public boolean isNeedAppointment() {
		return NeedAppointment;
	}

	public void setNeedAppointment(boolean NeedAppointment) {
		this.NeedAppointment = NeedAppointment;
	}

	public int getMemberUsedCount() {
		return MemberUsedCount;
	}

	public void setMemberUsedCount(int MemberUsedCount) {
		this.MemberUsedCount = MemberUsedCount;
	}

}
