package com.velridor.model;

import java.io.Serializable;

/**
 * Serializable description of one banner image: ids, image source, title, type id, and an external
 * link with a boolean flag kept beside it.
 */
public class MainImageSrc implements Serializable{
	public String getADID() {
		return ADID;
	}
	public String getBannerSrc() {
		return BannerSrc;
	}
	public String getOutHref() {
		return OutHref;
	}
	public String getPKID() {
		return PKID;
	}
	public String getTJID() {
		return TJID;
	}
	public String getTitle() {
		return Title;
	}
	public int getTypeID() {
		return TypeID;
	}
	/**
	 * Named is plus the property name because the property is IsOutHref. The flag starts false and
	 * is not tied to whether OutHref is set.
	 */
	public boolean isIsOutHref() {
		return IsOutHref;
	}
	/**
	 * Parameter names differ in case from the fields, so the assignment needs no this qualifier.
	 */
	public void setADID(String aDID) {
		ADID = aDID;
	}
	public void setBannerSrc(String bannerSrc) {
		BannerSrc = bannerSrc;
	}
	public void setIsOutHref(boolean isOutHref) {
		IsOutHref = isOutHref;
	}
	public void setOutHref(String outHref) {
		OutHref = outHref;
	}
	public void setPKID(String pKID) {
		PKID = pKID;
	}
	public void setTJID(String tJID) {
		TJID = tJID;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setTypeID(int typeID) {
		TypeID = typeID;
	}
	private String ADID;
	private String BannerSrc;
	private String OutHref;
	private String PKID;
	private String TJID;
	private String Title;
	private int TypeID;
	private boolean IsOutHref;

}
