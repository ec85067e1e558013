/*
 * Holds one activity's settings and counters, with getters and setters that store and return
 * values unchanged. The one exception is getEnableDownDate, which strips a midnight time part on
 * the way out. The class computes nothing from its counts, limits or flags. For example, CanDown
 * is never derived from DownCount or TodayEnableDownCount, so callers must keep these consistent
 * themselves. The list of related items is a public field that is handed out by reference.
 */
package com.velridor.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityInfo implements Serializable {
	private String DID;
	private String DName; 
	private String DDescription;
	private int DTypeID;
	/**
	 * DValue is an int here, while ActivPageDetailsModel stores its DValue as a String, so copying
	 * between the two needs a conversion.
	 */
	private int DValue; 
	private int PutMaxCount;
	private int DownCount;
	private int MemberUsedCount;
	private boolean CanDown;
	private String AddDateTime;
	private int MemberRoleID;
	private int DownCountForDay;
	private int DownMaxCountForPerson;
	/**
	 * The accessors keep this field's spelling, getDownMaxCoutForDay and setDownMaxCoutForDay,
	 * which differs from the neighbouring DownMaxCountForPerson.
	 */
	private int DownMaxCoutForDay;
	private int CanDownDay;
	private int TodayEnableDownCount;
	private String DTypeValueStr;
	/**
	 * StartDate, EndDate, SameDay and AddDateTime are returned exactly as stored. Unlike
	 * EnableDownDate, they keep any "T00:00:00" suffix.
	 */
	private String StartDate;
	private String EndDate;
	private String SameDay;
	private boolean NeedAppointment;
	/**
	 * Nothing checks that HighestConsumption is at least LowestConsumption. Both default to 0 and
	 * take any int, including negative values.
	 */
	private int HighestConsumption;
	private int LowestConsumption;
	private String UserNotice;
	private String EnableDownDate;
	private int StateID;
	private  String EvalueDateStr;
	/**
	 * Null until it is set. The getter returns this same list instance, so a caller that adds to
	 * or clears it changes this object's list as well.
	 */
	public ArrayList<ReturnGetListXiangGuanADCondition> ListXiangGuanModel;
	
	
	public ArrayList<ReturnGetListXiangGuanADCondition> getListXiangGuanModel() {
		return ListXiangGuanModel;
	}
	public void setListXiangGuanModel(
			ArrayList<ReturnGetListXiangGuanADCondition> listXiangGuanModel) {
		ListXiangGuanModel = listXiangGuanModel;
	}
	public String getEvalueDateStr() {
		return EvalueDateStr;
	}
	public void setEvalueDateStr(String evalueDateStr) {
		EvalueDateStr = evalueDateStr;
	}
	public String getEnableDownDate() {
		// Removes every occurrence of the literal T00:00:00, not only a trailing one, and leaves
		// any other time such as T08:30:00 in place. Returns null when
		// EnableDownDate was never set or was set to null. The setter stores the raw value, so a
		// get after a set need not return what was set.
		if (EnableDownDate == null) {
			return null;
		}
		return EnableDownDate.replace("T00:00:00", "");
	}
	public void setEnableDownDate(String enableDownDate) {
		EnableDownDate = enableDownDate;
	}
	public int getStateID() {
		return StateID;
	}
	public void setStateID(int stateID) {
		StateID = stateID;
	}
	public String getUserNotice() {
		return UserNotice;
	}
	public void setUserNotice(String userNotice) {
		UserNotice = userNotice;
	}
	public String getSameDay() {
		return SameDay;
	}
	public void setSameDay(String sameDay) {
		SameDay = sameDay;
	}
	public boolean isNeedAppointment() {
		return NeedAppointment;
	}
	public void setNeedAppointment(boolean needAppointment) {
		NeedAppointment = needAppointment;
	}
	public int getHighestConsumption() {
		return HighestConsumption;
	}
	public void setHighestConsumption(int highestConsumption) {
		HighestConsumption = highestConsumption;
	}
	public int getLowestConsumption() {
		return LowestConsumption;
	}
	public void setLowestConsumption(int lowestConsumption) {
		LowestConsumption = lowestConsumption;
	}
	public String getStartDate() {
		return StartDate;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public String getDTypeValueStr() {
		return DTypeValueStr;
	}
	public void setDTypeValueStr(String dTypeValueStr) {
		DTypeValueStr = dTypeValueStr;
	}
	public int getTodayEnableDownCount() {
		return TodayEnableDownCount;
	}
	public void setTodayEnableDownCount(int todayEnableDownCount) {
		TodayEnableDownCount = todayEnableDownCount;
	}
	public int getDownMaxCountForPerson() {
		return DownMaxCountForPerson;
	}
	public void setDownMaxCountForPerson(int downMaxCountForPerson) {
		DownMaxCountForPerson = downMaxCountForPerson;
	}
	public int getDownMaxCoutForDay() {
		return DownMaxCoutForDay;
	}
	public void setDownMaxCoutForDay(int downMaxCoutForDay) {
		DownMaxCoutForDay = downMaxCoutForDay;
	}
	public int getCanDownDay() {
		return CanDownDay;
	}
	public void setCanDownDay(int canDownDay) {
		CanDownDay = canDownDay;
	}
	public int getMemberRoleID() {
		return MemberRoleID;
	}
	public void setMemberRoleID(int memberRoleID) {
		MemberRoleID = memberRoleID;
	}
	public int getDownCountForDay() {
		return DownCountForDay;
	}
	public void setDownCountForDay(int downCountForDay) {
		DownCountForDay = downCountForDay;
	}
	public String getDID() {
		return DID;
	}
	public void setDID(String dID) {
		DID = dID;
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
	public int getDTypeID() {
		return DTypeID;
	}
	public void setDTypeID(int dTypeID) {
		DTypeID = dTypeID;
	}
	public int getDValue() {
		return DValue;
	}
	public void setDValue(int dValue) {
		DValue = dValue;
	}
	public int getPutMaxCount() {
		return PutMaxCount;
	}
	public void setPutMaxCount(int putMaxCount) {
		PutMaxCount = putMaxCount;
	}
	public int getDownCount() {
		return DownCount;
	}
	public void setDownCount(int downCount) {
		DownCount = downCount;
	}
	public int getMemberUsedCount() {
		return MemberUsedCount;
	}
	public void setMemberUsedCount(int memberUsedCount) {
		MemberUsedCount = memberUsedCount;
	}
	public boolean isCanDown() {
		return CanDown;
	}
	public void setCanDown(boolean canDown) {
		CanDown = canDown;
	}
	public String getAddDateTime() {
		return AddDateTime;
	}
	public void setAddDateTime(String addDateTime) {
		AddDateTime = addDateTime;
	}
     /**
      * Set to 0 explicitly, which matches the int default, so an activity with no count given
      * reports zero comments.
      */
     private int CommentCount=0;
	public int getCommentCount() {
		return CommentCount;
	}
	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	} 
	
	 
     
}
