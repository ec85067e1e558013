package com.velridor.model;

import java.io.Serializable;

/**
 * Carries the CommModel fields of the same names (daoHangType, ShortName, BAdress and the
 * coordinates), so it can be filled field by field from one. The coordinates stay Strings.
 */
public class DaoHangParamModel implements Serializable {

	private String daoHangType;
	
	private String ShortName;
	
	private String BAdress;
	
	private String loc_longitude;
	
	private String loc_latitude;
	public String getBAdress() {
		return BAdress;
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



	public String getShortName() {
		return ShortName;
	}
	
	public void setBAdress(String bAdress) {
		BAdress = bAdress;
	}

	public void setShortName(String shortName) {
		ShortName = shortName;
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
}
