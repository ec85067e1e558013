/*
 * Mutable Serializable holder for one merchant record: account identifiers, contact channels,
 * address, map coordinates, ratings, counts, status flags and a list of related
 * ReturnGetListXiangGuanADCondition entries. Each private field has a plain getter and setter that
 * store and return the value unchanged, with no validation or conversion. ListXiangGuanModel is
 * also public, so callers can reach it directly as well as through its accessors. Numeric fields
 * start at 0 and reference fields start at null until set. Nothing checks that related fields
 * agree, such as the two coordinates or the address.
 */
package com.velridor.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CommModel implements Serializable {

	
	/**
	 * Public, and also reachable through getListXiangGuanModel and setListXiangGuanModel, which
	 * pass the same reference. Because the class is Serializable, every element of this list must
	 * itself be serializable, or writing the object throws NotSerializableException.
	 */
	public ArrayList<ReturnGetListXiangGuanADCondition> ListXiangGuanModel ;
	
	/**
	 * BID is an int here, while ComplainModel and GetBusinessDetailModel carry BID as a String, so
	 * moving an ID between them needs conversion.
	 */
	private int BID;

	private String BNo;

	private String BPWD;

	private String KeyStr;

	private String BAdress;

	private String OrderTel;

	private String PicSRC;
	
	private String BDes;

	private String QQ;

	private String WeiXin;

	private String	WebURL;

	private String	JiaoTongLine;
	
	/**
	 * Stored as free text; the accessors never check it against any set of values.
	 */
	private String daoHangType;//路线搜索类型
	
	/**
	 * The three loc fields are strings, so numeric use needs parsing, and Double.parseDouble
	 * throws on null or non-numeric text. They are independent of each other and of BAdress.
	 */
	private String loc_longitude;
	
	private String loc_latitude;
	
	private String loc_address;

	private String ComName;// 公司名称

	private String  ShortName ;// 简称

	private String  RegistAddress;// 注册地址

	private String BMobileNo;// 电话

	private String BindMobileNo;// 绑定的手机号

	private String RegistDate;// 注册日期

	private String LastLoginDate;// 最后一次登录日期

	private String ModifyDate;// 修改时间

	
	/**
	 * Held as a String here, unlike the int commentcount and guanzhucount in GetDetailReModel, so
	 * converting between the two models needs parsing.
	 */
	private String pingluncount;//评论的数量
	
	private String guanzhucount;//关注的数量
	
	/**
	 * The region IDs are ints that default to 0, so a 0 cannot be told apart from a value that was
	 * never set.
	 */
	private int CityAreaID;// 区域ID

	private int  StarLevel;// 商户星级

	private int  GradeID;// 商户级别

	private String YouHuiStr;// 优惠信息
	
	/**
	 * The status flags isdel, isBaiDu, isonline and isActive are Strings, so an unset flag is null
	 * rather than any noted code. "0".equals(isdel) yields false when unset, while
	 * isdel.equals("0") would throw NullPointerException.
	 */
	private String isdel;//0为没有被删除过  1是删除过了 2 预留
	
	
	private String isBaiDu;//0为没有推送  预留定义
	
	private String isonline;//0 为在线使用  1  为调试代码使用

	private String isActive;//0 是被删除  1 是正常
	
	/**
	 * Unlike the string flags, this is an int and starts at 0, which per its note reads as not
	 * followed until set.
	 */
	private int isguanzhu;//1 代表关注过 0代表未关注
	/**
	 * 简单的收藏组合
	 * 1 代表浏览器
	 * 2 代表车商
	 * 3 代表 好友助手
	 */
	/*0 代表用户*/
	private int fromid;
	

	private int  ProvinceID;// 省ID

	private int  CityID;// 城市ID

	public int getBID() {
		return BID;
	}

	public String getBNo() {
		return BNo;
	}

	public String getBPWD() {
		return BPWD;
	}

	public String getComName() {
		return ComName;
	}

	public String getShortName() {
		return ShortName;
	}

	public String getRegistAddress() {
		return RegistAddress;
	}

	public String getBMobileNo() {
		return BMobileNo;
	}

	public String getBindMobileNo() {
		return BindMobileNo;
	}

	public String getRegistDate() {
		return RegistDate;
	}

	public String getLastLoginDate() {
		return LastLoginDate;
	}

	public String getModifyDate() {
		return ModifyDate;
	}

	public int getCityAreaID() {
		return CityAreaID;
	}

	public int getStarLevel() {
		return StarLevel;
	}

	public int getGradeID() {
		return GradeID;
	}

	public String getYouHuiStr() {
		return YouHuiStr;
	}

	public int getProvinceID() {
		return ProvinceID;
	}

	public int getCityID() {
		return CityID;
	}

	/**
	 * Setters assign the argument as given: none trims, validates or copies it, and passing null
	 * clears a reference field.
	 */
	public void setBID(int bID) {
		BID = bID;
	}

	public void setBNo(String bNo) {
		BNo = bNo;
	}

	public void setBPWD(String bPWD) {
		BPWD = bPWD;
	}

	public void setComName(String comName) {
		ComName = comName;
	}

	public void setShortName(String shortName) {
		ShortName = shortName;
	}

	public void setRegistAddress(String registAddress) {
		RegistAddress = registAddress;
	}

	public void setBMobileNo(String bMobileNo) {
		BMobileNo = bMobileNo;
	}

	public void setBindMobileNo(String bindMobileNo) {
		BindMobileNo = bindMobileNo;
	}

	public void setRegistDate(String registDate) {
		RegistDate = registDate;
	}

	public void setLastLoginDate(String lastLoginDate) {
		LastLoginDate = lastLoginDate;
	}

	public void setModifyDate(String modifyDate) {
		ModifyDate = modifyDate;
	}

	public void setCityAreaID(int cityAreaID) {
		CityAreaID = cityAreaID;
	}

	public void setStarLevel(int starLevel) {
		StarLevel = starLevel;
	}

	public void setGradeID(int gradeID) {
		GradeID = gradeID;
	}

	public void setYouHuiStr(String youHuiStr) {
		YouHuiStr = youHuiStr;
	}

	public void setProvinceID(int provinceID) {
		ProvinceID = provinceID;
	}

	public void setCityID(int cityID) {
		CityID = cityID;
	}

	public String getPingluncount() {
		return pingluncount;
	}

	public String getGuanzhucount() {
		return guanzhucount;
	}

	public void setPingluncount(String pingluncount) {
		this.pingluncount = pingluncount;
	}

	public void setGuanzhucount(String guanzhucount) {
		this.guanzhucount = guanzhucount;
	}

	public String getIsdel() {
		return isdel;
	}

	public void setIsdel(String isdel) {
		this.isdel = isdel;
	}

	public String getKeyStr() {
		return KeyStr;
	}

	public void setKeyStr(String keyStr) {
		KeyStr = keyStr;
	}

	public String getBAdress() {
		return BAdress;
	}

	public String getOrderTel() {
		return OrderTel;
	}

	public String getPicSRC() {
		return PicSRC;
	}

	public String getBDes() {
		return BDes;
	}

	public String getQQ() {
		return QQ;
	}

	public String getWeiXin() {
		return WeiXin;
	}

	public String getWebURL() {
		return WebURL;
	}

	public void setBAdress(String bAdress) {
		BAdress = bAdress;
	}

	public void setOrderTel(String orderTel) {
		OrderTel = orderTel;
	}

	public void setPicSRC(String picSRC) {
		PicSRC = picSRC;
	}

	public void setBDes(String bDes) {
		BDes = bDes;
	}

	public void setQQ(String qq) {
		QQ = qq;
	}

	public void setWeiXin(String weiXin) {
		WeiXin = weiXin;
	}

	public void setWebURL(String webURL) {
		WebURL = webURL;
	}

	public String getJiaoTongLine() {
		return JiaoTongLine;
	}

	public void setJiaoTongLine(String jiaoTongLine) {
		JiaoTongLine = jiaoTongLine;
	}

	/**
	 * Returns the live list, so adding or removing elements through the result changes this
	 * model's contents.
	 */
	public ArrayList<ReturnGetListXiangGuanADCondition> getListXiangGuanModel() {
		return ListXiangGuanModel;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes the caller makes to
	 * that list show up here.
	 */
	public void setListXiangGuanModel(
			ArrayList<ReturnGetListXiangGuanADCondition> listXiangGuanModel) {
		ListXiangGuanModel = listXiangGuanModel;
	}

	public String getIsBaiDu() {
		return isBaiDu;
	}

	public void setIsBaiDu(String isBaiDu) {
		this.isBaiDu = isBaiDu;
	}

	public String getIsonline() {
		return isonline;
	}

	public void setIsonline(String isonline) {
		this.isonline = isonline;
	}

	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	/**
	 * @return the isguanzhu
	 */
	public int getIsguanzhu() {
		return isguanzhu;
	}

	/**
	 * @param isguanzhu the isguanzhu to set
	 */
	public void setIsguanzhu(int isguanzhu) {
		this.isguanzhu = isguanzhu;
	}

	/**
	 * @return the fromid
	 */
	public int getFromid() {
		return fromid;
	}

	/**
	 * @param fromid the fromid to set
	 */
	public void setFromid(int fromid) {
		this.fromid = fromid;
	}

	/**
	 * @return the daoHangType
	 */
	public String getDaoHangType() {
		return daoHangType;
	}

	/**
	 * @param daoHangType the daoHangType to set
	 */
	public void setDaoHangType(String daoHangType) {
		this.daoHangType = daoHangType;
	}

	/**
	 * @return the loc_longitude
	 */
	public String getLoc_longitude() {
		return loc_longitude;
	}

	/**
	 * @param loc_longitude the loc_longitude to set
	 */
	public void setLoc_longitude(String loc_longitude) {
		this.loc_longitude = loc_longitude;
	}

	/**
	 * @return the loc_latitude
	 */
	public String getLoc_latitude() {
		return loc_latitude;
	}

	/**
	 * @param loc_latitude the loc_latitude to set
	 */
	public void setLoc_latitude(String loc_latitude) {
		this.loc_latitude = loc_latitude;
	}

	/**
	 * @return the loc_address
	 */
	public String getLoc_address() {
		return loc_address;
	}

	/**
	 * @param loc_address the loc_address to set
	 */
	public void setLoc_address(String loc_address) {
		this.loc_address = loc_address;
	}

}
