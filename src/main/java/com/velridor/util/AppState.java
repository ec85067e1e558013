/*
 * Holds process-wide state as static fields: the shared ApiClient, cached areas, route plans, a
 * history list, the current user and selection values. Several getters fill their caches lazily on
 * first use, taking areas from AreaDao and the user from UserOperation. Credentials are read from
 * PrefsUtil first, then from the cached user. clearAll resets the user-related parts back to a
 * guest.
 */
package com.velridor.util;

import android.content.Context;

import com.baidu.mapapi.search.MKRoutePlan;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.api.ApiClient;
import com.velridor.database.AreaDao;
import com.velridor.database.UserOperation;
import com.velridor.model.AddTaxiSuccessReturn;
import com.velridor.model.AreaModel;
import com.velridor.model.ClassModel;
import com.velridor.model.CommModel;
import com.velridor.model.GeoPointModel;
import com.velridor.model.MainImageSrc;
import com.velridor.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public final class AppState {

	/**
	 * Created on the first getNetworkService call and reused by every later call.
	 */
	private static ApiClient networkService;
	public static ApiClient getNetworkService() {
		if(networkService==null)
			networkService = new ApiClient();
		return networkService;
	}
	
	public static ArrayList<MainImageSrc> mainImages;

	public static AddTaxiSuccessReturn addTaxiResult;
	public static List<MKTransitRoutePlan> transitRoutePlans;
	public static MKTransitRoutePlan transitRoutePlan;
	public static MKRoutePlan routePlan;
	public static GeoPoint geoPoint;
	
	public static String selectedId="0";

	public static int selectedIndex;
	
	//默认位置
	public static GeoPointModel defaultLocation=new GeoPointModel(37.745254, 115.676839);
	public static int currentPage = 1;
	public static int pageIndex;
	
	/**
	 * Starts as an empty list, so the first getAreas call loads from the database. A null or empty
	 * list passed to setAreas also triggers a reload on the next getAreas.
	 */
	private static List<AreaModel> areas=new ArrayList<AreaModel>();
	private static List<ClassModel> classList=new ArrayList<ClassModel>();
	public static List<AreaModel> getAreas(Context c) {
		if(areas==null||areas.size()<=0){
			// The instance is fetched, with its result unused, before the static getAllAreas
			// query, the same pattern used with UserOperation below.
			AreaDao.getInstance(c);
			areas = AreaDao.getAllAreas();
		}
		return areas;
	}
	public static void setAreas(List<AreaModel> a) {
		areas=a;
	}
	
	/**
	 * Stays null until the first addHistory, so getHistoryList can return null. Duplicate entries
	 * are kept.
	 */
	private static List<String> historyList = null;
	public static void addHistory(String commno){
		if (historyList==null)
			historyList = new ArrayList<String>();

		historyList.add(commno);
	}
	
	public static void  removeHistory(String commno)
	{
		// Does nothing while the list has never been created. Entries are matched with equals.
		if(historyList != null){
			for(int i=0;i<historyList.size();i++)
			{
				if(historyList.get(i).equals(commno))
				{
					historyList.remove(historyList.get(i));
					
				}
			}
		}
	}
	public static List<String> getHistoryList(){
		return historyList;
	}
	

	/**
	 * Cached user. loadUserInfo fills it from UserOperation only while it is null, and clearAll
	 * sets it back to null.
	 */
	private static UserInfoModel userInfo = null;
	/**
	 * Starts as TYPE_GUEST. getUserId returns a real id only when this is TYPE_MEMBER.
	 */
	public static Integer userType = 1;
	public final static Integer TYPE_GUEST = 1;
	public final static Integer TYPE_MEMBER = 2;
	
	public static String lastError="";
	
	public static AreaModel selectedArea=null;
	public static String taxiOrderNo = "";

	/**
	 * A single plan, held apart from the list in transitRoutePlans.
	 */
	public static MKTransitRoutePlan getTransitRoutePlan() {
		return transitRoutePlan;
	}
	
	public static void setTransitRoutePlan(MKTransitRoutePlan transitRoutePlans) {
		 AppState.transitRoutePlan = transitRoutePlans;
	}
	public static void setAddTaxiResult(AddTaxiSuccessReturn result) {
		addTaxiResult = result;
	}
	public static  AddTaxiSuccessReturn getAddTaxiResult()
	{
		return addTaxiResult;

	}
	
	public static AreaModel getSelectedArea() {
		return selectedArea;
	}
	

	public static String getTaxiOrderNo() {
		return taxiOrderNo;
	}

	public static void setSelectedArea(AreaModel selectedAreas) {
		selectedArea = selectedAreas;
	}
	
	public static void setTaxiOrderNo(String orderNo) {
		taxiOrderNo = orderNo;
	}

	public static void setUserInfo(UserInfoModel userInfo) {
		AppState.userInfo = userInfo;
	}

	/** Logs the user out: drops the user info, stored credentials and user, back to guest, broadcasts "exit_user". */
	public static void clearAll(Context c) {
		setUserInfo(null);
		PrefsUtil.putString(c, "pass", null);
		PrefsUtil.putString(c, "username", null);
		PrefsUtil.putString(c, "autologinparamer", null);
		UserOperation.getInstance(c);
		UserOperation.deleteUser();
		userType = TYPE_GUEST;
		CommonUtils.sendBroadcastAction(c, "exit_user");
	}

	public static UserInfoModel loadUserInfo(Context c) {
		if (userInfo == null) {
			UserOperation.getInstance(c);
			userInfo = UserOperation.getUser();
		}
		
		return userInfo;
	}
	
	public static String getUsername(Context c) {
		return PrefsUtil.getString(c, "username");
	}
	public static String getPassword(Context c) {
		// Falls back to the cached user's password when the preference read gives null, and then
		// to the stored user loaded through loadUserInfo.
		String str = PrefsUtil.getString(c, "pass");
		if(str==null)
		{
			str = userInfo.getUserPWD();
			if(str==null)
			{
				UserInfoModel userinfo = loadUserInfo(c);
				str = userinfo.getUserPWD();
			}
			return str;
		}
		return str;
	}
	
	public static String getAutoLoginParam(Context c) {
		// Same fallback order as getPassword, applied to the auto-login parameter.
		String str = PrefsUtil.getString(c, "autologinparamer");
		if(str==null)
		{
			str = userInfo.getautologinparame();
			if(str==null)
			{
				UserInfoModel userinfo = loadUserInfo(c);
				str = userinfo.getautologinparame();
			}
			return str;
		}
		return str;
	}
	
	public static int getUserId(Context c) {
		// Returns -1 for anyone who is not a member, and for a member whose user can't be loaded.
		// Otherwise it returns the id of the cached or freshly loaded user.
		if (userType != TYPE_MEMBER)
			return -1;
		if (userInfo == null) {
			if ((userInfo = loadUserInfo(c)) != null)
				return userInfo.getUserID();
			else
				return -1;
		} else {
			return userInfo.getUserID();
		}

	}

	public static void setMainImages(ArrayList<MainImageSrc> mainImages) {
		AppState.mainImages = mainImages;
	}

	public static ArrayList<MainImageSrc> getMainImages() {
		return mainImages;
	}

	public static void setTransitRoutePlans(
			List<MKTransitRoutePlan> transitRoutePlans) {
		AppState.transitRoutePlans = transitRoutePlans;
	}

	public static List<MKTransitRoutePlan> getTransitRoutePlans() {
		return transitRoutePlans;
	}



	//权限检测
	public static boolean checkPermission(String userType, String actionName) {
		// The type string is parsed first. Type 1 grants every action, while any other type passes
		// only if actionName is in historyList. For example, checkPermission("2", "x") is true
		// only after addHistory("x").
		boolean ok = false;
		int type = Integer.parseInt(userType);
		if (type == 1)
			ok = true;
		else if (userType != null) {
			if (historyList == null)
				ok = false;
			else {
				for (int i = 0; i < historyList.size(); i++) {
					if (!historyList.get(i).equals(actionName))
						continue;
					ok = true;
					break;
				}

			}
		}
		return ok;
	}

	/**
	 * Shared list that stays null until setCommList is called.
	 */
	public static List<CommModel> commList=null;
	public static void setCommList(List<CommModel> CommList){
		commList=CommList;
	}

	public static List<CommModel> getCommList(){
		return commList;
	}
	
	}
