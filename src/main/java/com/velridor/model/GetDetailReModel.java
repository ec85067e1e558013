/*
 * Plain holder for a merchant detail: identity, names, contact channels, address, coordinates as
 * strings, rating and grade ints, follow state and counts, plus a list of ADInfoModelForList
 * entries. Every field is public, and each accessor only reads or assigns its field, so direct
 * access and the accessors are interchangeable. Unlike CommModel, which carries a similar set of
 * merchant fields, it is not Serializable.
 */
package com.velridor.model;

import java.util.ArrayList;

public class GetDetailReModel {

	 /**
	  * The setter stores the given list reference rather than a copy, and the getter returns that
	  * same list, so changes made through either side are shared. It is null until set.
	  */
	 public ArrayList<ADInfoModelForList> ListXiangGuanModel;
	/**
	 * BID is an int, as in CommModel, but GetBusinessDetailModel and ComplainModel hold BID as a
	 * String, so moving an ID between them needs conversion.
	 */
	public int BID;
	public String BNo;
	public String ComName;
	public int GradeID;
	public int StarLevel;
	public String ShortName;
	public String BAdress;
	public String OrderTel;
	public String PicSRC;
	public String BDes;
	public String QQ;
	public String WeiXin;
	public String WebURL;
	public String KeyStr;
	public String JiaoTongLine;
	/**
	 * The coordinates are strings, so numeric use needs parsing, and Double.parseDouble throws on
	 * null or non-numeric text.
	 */
	public String loc_longitude;//商户坐标经度
	public String loc_latitude;//商户坐标纬度
	/**
	 * isguanzhu, guanzhucount and commentcount are ints defaulting to 0. An object where they were
	 * never set reads as not followed, with zero counts.
	 */
	public int isguanzhu;//是否关注
	public int guanzhucount;//关注数量
	public int commentcount;//评论数量
	/**
	 * Accessors appear in alphabetical order rather than field order; each returns or assigns its
	 * field unchanged.
	 */
	public String getBAdress() {
		return BAdress;
	}
	public String getBDes() {
		return BDes;
	}
	public int getBID() {
		return BID;
	}
	public String getBNo() {
		return BNo;
	}
	public String getComName() {
		return ComName;
	}
	public int getCommentcount() {
		return commentcount;
	}
	public int getGradeID() {
		return GradeID;
	}
	public int getGuanzhucount() {
		return guanzhucount;
	}
	public int getIsguanzhu() {
		return isguanzhu;
	}
	public String getJiaoTongLine() {
		return JiaoTongLine;
	}
	public String getKeyStr() {
		return KeyStr;
	}
	public ArrayList<ADInfoModelForList> getListXiangGuanModel() {
		return ListXiangGuanModel;
	}
	public String getLoc_latitude() {
		return loc_latitude;
	}
	public String getLoc_longitude() {
		return loc_longitude;
	}
	public String getOrderTel() {
		return OrderTel;
	}
	public String getPicSRC() {
		return PicSRC;
	}
	public String getQQ() {
		return QQ;
	}
	public String getShortName() {
		return ShortName;
	}
	public int getStarLevel() {
		return StarLevel;
	}
	public String getWebURL() {
		return WebURL;
	}
	public String getWeiXin() {
		return WeiXin;
	}
	public void setBAdress(String bAdress) {
		BAdress = bAdress;
	}
	public void setBDes(String bDes) {
		BDes = bDes;
	}
	public void setBID(int bID) {
		BID = bID;
	}
	public void setBNo(String bNo) {
		BNo = bNo;
	}
	public void setComName(String comName) {
		ComName = comName;
	}
	public void setCommentcount(int commentcount) {
		this.commentcount = commentcount;
	}
	public void setGradeID(int gradeID) {
		GradeID = gradeID;
	}
	public void setGuanzhucount(int guanzhucount) {
		this.guanzhucount = guanzhucount;
	}
	public void setIsguanzhu(int isguanzhu) {
		this.isguanzhu = isguanzhu;
	}
	public void setJiaoTongLine(String jiaoTongLine) {
		JiaoTongLine = jiaoTongLine;
	}
	public void setKeyStr(String keyStr) {
		KeyStr = keyStr;
	}
	public void setListXiangGuanModel(ArrayList<ADInfoModelForList> listXiangGuanModel) {
		ListXiangGuanModel = listXiangGuanModel;
	}
	public void setLoc_latitude(String loc_latitude) {
		this.loc_latitude = loc_latitude;
	}
	public void setLoc_longitude(String loc_longitude) {
		this.loc_longitude = loc_longitude;
	}
	public void setOrderTel(String orderTel) {
		OrderTel = orderTel;
	}
	public void setPicSRC(String picSRC) {
		PicSRC = picSRC;
	}
	public void setQQ(String qQ) {
		QQ = qQ;
	}
	public void setShortName(String shortName) {
		ShortName = shortName;
	}
	public void setStarLevel(int starLevel) {
		StarLevel = starLevel;
	}
	public void setWebURL(String webURL) {
		WebURL = webURL;
	}
	public void setWeiXin(String weiXin) {
		WeiXin = weiXin;
	}
}
