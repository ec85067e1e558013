/*
 * Carries one coupon or ad detail record: merchant and banner data, coupon value and price
 * strings, download limits and counters, several flags, a search keyword and location, and a list
 * of related list items. Each field is public and has a plain getter and setter, so callers can
 * read or write it either way, and no accessor adds checks or conversions. Prices, costs and dates
 * are kept as strings exactly as set, while counts and limits are ints. The class is Serializable,
 * so the object can be written to a Java object stream.
 */
package com.velridor.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members; adding, removing
 * or retyping any member changes it, and bytes serialized earlier stop reading back.
 */
public class ADDetailCondition implements Serializable {
	
	public String BannerSrcBig;
	public String BannerSrcSamll;
	public String BAdress;
	/**
	 * BID is a double here but an int in ADInfoModelForList, so copying it into setBID there needs
	 * a cast that drops any fraction.
	 */
	public double BID;
	public String ComName;
	public String DID;
	public String DNO;
	public String DName;
	public String DDescription;
	/**
	 * DValue is numeric, while DiscountPrice and OriginalCost are strings kept as set; nothing in
	 * this class parses or compares them.
	 */
	public double DValue;
	public int DTypeID;
	public String DTypeValueStr;
	public String DiscountPrice;
	public String UDID;
	public String UDNO;
	/**
	 * Date fields are plain strings; this class checks and parses no format, so all date handling
	 * belongs to the callers.
	 */
	public String EvalueDateStr;
	public int DownCount;
	public String DownDateStr;
	public String EnableDownDate;
	public String EndDate;
	/**
	 * IsShouCang, IsDowned and CanDown all start as false until a setter or a direct assignment
	 * changes them.
	 */
	public boolean IsShouCang;
	public String OrderTel;
	public String OriginalCost;
	public String PicSrcBig;
	public String PicSrcSmall;
	
	/**
	 * Counts and limits are ints that default to 0, so an unset value cannot be told apart from a
	 * real zero.
	 */
	public int CommendCount;
	public int EvalueDays;
	public int MemberUsedCount;
	public int StarLevel;
	public String StartDate;
	public String UserNotice;
	
	/**
	 * keyword and both location fields are strings here, whereas ADSearchCondition holds latitude
	 * and longitude as doubles.
	 */
	public String keyword;
	public String loc_latitude;
	public String loc_longitude;
	public boolean IsDowned;
	
	public boolean CanDown;
	public double HighestConsumption;//最高消费额
	public double LowestConsumption;//最低消费额
	public int CanDownDay;//可下载天数
	public int DownCountForDay;//日下载量
	public int DownMaxCountForPerson;//每人下载上限
	public int DownMaxCoutForDay;//日下载上限
	public int MaxEnjoyCount;//最大享用人数
	public boolean NeedAppointment;//是否需要预约
	public String OverDownDate;
	public int PutMaxCount;
	public int TodayEnableDownCount;//当日可下载
	/**
	 * Java serialization only succeeds if this list object and every item in it are serializable.
	 * ADInfoModelForList is, but the list implementation is whatever the setter received.
	 */
	public List<ADInfoModelForList> ListXiangGuanModel;
	public boolean isneeddown;
	/**
	 * Reads UserCount, which is declared further down; field position does not affect this access.
	 */
	public int getUserCount() {
		return UserCount;
	}

	public void setUserCount(int userCount) {
		UserCount = userCount;
	}
    /**
     * The explicit 0 matches Java's default for an int field, so it changes nothing at
     * construction.
     */
    public int UserCount=0;
	/**
	 * The no-argument constructor leaves every field at its default: strings and the list null,
	 * numbers 0, booleans false.
	 */
	public ADDetailCondition() {
		super();

	}

	public String getBannerSrcBig() {
		return BannerSrcBig;
	}
	/**
	 * The accessor is named isIsneeddown after the field, so tools that derive property names from
	 * is-prefixed getters see a property called isneeddown.
	 */
	public boolean isIsneeddown() {
		return isneeddown;
	}

	public void setIsneeddown(boolean isneeddown) {
		this.isneeddown = isneeddown;
	}
	public void setBannerSrcBig(String bannerSrcBig) {
		BannerSrcBig = bannerSrcBig;
	}

	public String getBannerSrcSamll() {
		return BannerSrcSamll;
	}

	public void setBannerSrcSamll(String bannerSrcSamll) {
		BannerSrcSamll = bannerSrcSamll;
	}

	public String getBAdress() {
		return BAdress;
	}

	public void setBAdress(String bAdress) {
		BAdress = bAdress;
	}

	public double getBID() {
		return BID;
	}

	public void setBID(double bID) {
		BID = bID;
	}

	public String getComName() {
		return ComName;
	}

	public void setComName(String comName) {
		ComName = comName;
	}

	public String getDID() {
		return DID;
	}

	public void setDID(String dID) {
		DID = dID;
	}

	public String getDNO() {
		return DNO;
	}

	public void setDNO(String dNO) {
		DNO = dNO;
	}

	public String getDName() {
		return DName;
	}

	public void setDName(String dName) {
		DName = dName;
	}

	public String getDDescription() {
		return DDescription;
	}

	public void setDDescription(String dDescription) {
		DDescription = dDescription;
	}

	public double getDValue() {
		return DValue;
	}

	public void setDValue(double dValue) {
		DValue = dValue;
	}

	public int getDTypeID() {
		return DTypeID;
	}

	public void setDTypeID(int dTypeID) {
		DTypeID = dTypeID;
	}

	public String getDTypeValueStr() {
		return DTypeValueStr;
	}

	public void setDTypeValueStr(String dTypeValueStr) {
		DTypeValueStr = dTypeValueStr;
	}

	public String getDiscountPrice() {
		return DiscountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		DiscountPrice = discountPrice;
	}

	public String getUDID() {
		return UDID;
	}

	public void setUDID(String uDID) {
		UDID = uDID;
	}

	public String getUDNO() {
		return UDNO;
	}

	public void setUDNO(String uDNO) {
		UDNO = uDNO;
	}

	public String getEvalueDateStr() {
		return EvalueDateStr;
	}

	public void setEvalueDateStr(String evalueDateStr) {
		EvalueDateStr = evalueDateStr;
	}

	public int getDownCount() {
		return DownCount;
	}

	public void setDownCount(int downCount) {
		DownCount = downCount;
	}

	public String getDownDateStr() {
		return DownDateStr;
	}

	public void setDownDateStr(String downDateStr) {
		DownDateStr = downDateStr;
	}

	public String getEnableDownDate() {
		return EnableDownDate;
	}

	public void setEnableDownDate(String enableDownDate) {
		EnableDownDate = enableDownDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public boolean isIsShouCang() {
		return IsShouCang;
	}

	public void setIsShouCang(boolean isShouCang) {
		IsShouCang = isShouCang;
	}

	public String getOrderTel() {
		return OrderTel;
	}

	public void setOrderTel(String orderTel) {
		OrderTel = orderTel;
	}

	public String getOriginalCost() {
		return OriginalCost;
	}

	public void setOriginalCost(String originalCost) {
		OriginalCost = originalCost;
	}

	public String getPicSrcBig() {
		return PicSrcBig;
	}

	public void setPicSrcBig(String picSrcBig) {
		PicSrcBig = picSrcBig;
	}

	public String getPicSrcSmall() {
		return PicSrcSmall;
	}

	public void setPicSrcSmall(String picSrcSmall) {
		PicSrcSmall = picSrcSmall;
	}

	public int getCommendCount() {
		return CommendCount;
	}

	public void setCommendCount(int commendCount) {
		CommendCount = commendCount;
	}

	public int getEvalueDays() {
		return EvalueDays;
	}

	public void setEvalueDays(int evalueDays) {
		EvalueDays = evalueDays;
	}

	public int getMemberUsedCount() {
		return MemberUsedCount;
	}

	public void setMemberUsedCount(int memberUsedCount) {
		MemberUsedCount = memberUsedCount;
	}

	public int getStarLevel() {
		return StarLevel;
	}

	public void setStarLevel(int starLevel) {
		StarLevel = starLevel;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getUserNotice() {
		return UserNotice;
	}

	public void setUserNotice(String userNotice) {
		UserNotice = userNotice;
	}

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

	public boolean isIsDowned() {
		return IsDowned;
	}

	public void setIsDowned(boolean isDowned) {
		IsDowned = isDowned;
	}

	public boolean isCanDown() {
		return CanDown;
	}

	public void setCanDown(boolean canDown) {
		CanDown = canDown;
	}

	public double getHighestConsumption() {
		return HighestConsumption;
	}

	public void setHighestConsumption(double highestConsumption) {
		HighestConsumption = highestConsumption;
	}

	public double getLowestConsumption() {
		return LowestConsumption;
	}

	public void setLowestConsumption(double lowestConsumption) {
		LowestConsumption = lowestConsumption;
	}

	public int getCanDownDay() {
		return CanDownDay;
	}

	public void setCanDownDay(int canDownDay) {
		CanDownDay = canDownDay;
	}

	public int getDownCountForDay() {
		return DownCountForDay;
	}

	public void setDownCountForDay(int downCountForDay) {
		DownCountForDay = downCountForDay;
	}

	public int getDownMaxCountForPerson() {
		return DownMaxCountForPerson;
	}

	public void setDownMaxCountForPerson(int downMaxCountForPerson) {
		DownMaxCountForPerson = downMaxCountForPerson;
	}

	/**
	 * The field and both accessors keep the spelling DownMaxCoutForDay, so callers must use that
	 * name as written.
	 */
	public int getDownMaxCoutForDay() {
		return DownMaxCoutForDay;
	}

	public void setDownMaxCoutForDay(int downMaxCoutForDay) {
		DownMaxCoutForDay = downMaxCoutForDay;
	}

	public int getMaxEnjoyCount() {
		return MaxEnjoyCount;
	}

	public void setMaxEnjoyCount(int maxEnjoyCount) {
		MaxEnjoyCount = maxEnjoyCount;
	}

	public boolean isNeedAppointment() {
		return NeedAppointment;
	}

	public void setNeedAppointment(boolean needAppointment) {
		NeedAppointment = needAppointment;
	}

	public String getOverDownDate() {
		return OverDownDate;
	}

	public void setOverDownDate(String overDownDate) {
		OverDownDate = overDownDate;
	}

	public int getPutMaxCount() {
		return PutMaxCount;
	}

	public void setPutMaxCount(int putMaxCount) {
		PutMaxCount = putMaxCount;
	}

	public int getTodayEnableDownCount() {
		return TodayEnableDownCount;
	}

	public void setTodayEnableDownCount(int todayEnableDownCount) {
		TodayEnableDownCount = todayEnableDownCount;
	}

	/**
	 * Returns the stored list itself, so changes made through the result show up in this object.
	 */
	public List<ADInfoModelForList> getListXiangGuanModel() {
		return ListXiangGuanModel;
	}

	/**
	 * Stores the caller's list reference without copying it; later edits to that list are visible
	 * here, and null is accepted.
	 */
	public void setListXiangGuanModel(List<ADInfoModelForList> listXiangGuanModel) {
		ListXiangGuanModel = listXiangGuanModel;
	}

}
