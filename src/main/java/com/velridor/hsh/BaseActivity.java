/*
 * Base activity for the app's screens. On create it registers with AppExitHelper, loads or creates
 * a random device id stored under IMIE, and warns with a toast when offline. On destroy it
 * unregisters, and pause and resume are reported to StatService. It also gives subclasses a shared
 * six-thread executor, a shared Gson, microdegree coordinate conversion, a member check, and
 * lookups for the session key, username and area id.
 */
package com.velridor.hsh;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.Gson;
import com.velridor.application.HSHApplication;
import com.velridor.database.AreaDao;
import com.velridor.model.AreaModel;
import com.velridor.model.CommModel;
import com.velridor.util.AppExitHelper;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import roboguice.activity.RoboFragmentActivity;

/**
 * 用作Activity的父类, 做一些公共的设置
 * 
 */
public class BaseActivity extends RoboFragmentActivity {
	
	/**
	 * Static, so every activity shares one pool of six threads. AppStartActivity runs its cache
	 * loader here.
	 */
	public static ExecutorService executor = Executors.newFixedThreadPool(6);
    public static Gson gson = new Gson();

    /**
     * Volley error listener bound to this activity.
     */
    protected com.android.volley.Response.ErrorListener volleyQueue = new ErrorListener(this);

    public String imei = "";

    public HSHApplication app;

    public BaseActivity() {
	}

	/**
	 * 转换经纬度从双类型到整型
	 * 
	 * @see GeoPoint
	 * @param entity
	 * @return GeoPoint
	 */
	public static GeoPoint toGeoPoint(CommModel entity) {
		GeoPoint point = null;
		if (entity != null) { //先判断实例是否存在
			double lat = CommonUtils.parseDoubleSafe(entity
					.getLoc_latitude());
			double lng = CommonUtils.parseDoubleSafe(entity
					.getLoc_longitude());
			// Each degree value is scaled to a microdegree int and truncated, so 31.23 becomes
			// 31230000. A null entity, or a value of zero or below in either field, returns null.
			if (!(lat <= 0 || lng <= 0)) {
				point = new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));
			}
		}
		return point;
	}
	

	/**
	 * 判断当前用户类型是否为会员
	 * 
	 * @return boolean
	 */
	public static boolean isSpecialMode() {
		// True only when AppState.userType equals TYPE_MEMBER. isSpecialModeCheck makes the same
		// test.
		return AppState.userType == AppState.TYPE_MEMBER;
	}
	
	/**
	 * 判断当前用户类型是否为会员
	 * 
	 * @return boolean
	 */
	protected static boolean isSpecialModeCheck() {
		return AppState.userType == AppState.TYPE_MEMBER;
	}

	////////////// 检查网络 ////////////////////////////////////////////////
	/**
	 * 检查网络是否可用, 不可用时提示
	 * 
	 * @return boolean
	 */
	public final boolean checkNetwork() {
		boolean flag;
		// Returns false and shows a toast when offline. The caller decides whether to go on.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show(this, "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff01");
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}
	/**
	 * 获取自动登录参数
	 * 
	 * @return String
	 */
	protected final String getSessionKey() {
		String sessionKey = AppState.getAutoLoginParam(this);
		return sessionKey;
	}
	
	/**
	 * 获取当前设备ID
	 * 
	 * @return String
	 */
	protected final String getDeviceNo() {
		
		// Returns the saved username from AppState.
		return AppState.getUsername(this);
	}
	
	/**
	 * 获取AreaID
	 * 
	 * @return AreaID
	 */
	public final int getAreaId() {
		// The selected area takes priority. Otherwise the area is looked up by the saved city
		// name, with null treated as empty. A result of -1 means neither path found an area.
		int areaId = -1;
		
		AreaModel model = AppState.getSelectedArea();
		if(model != null) {
			areaId = model.getAreaID();
		} else {
			String city = PrefsUtil.getString(this, "city");
			if(city == null || city.equals("")) city = "";
			AreaModel model2 = AreaDao.getInstance(this).getAreaByName(city);
			if(model2 != null) areaId = model2.getAreaID();
		}
		
		return  areaId;
	}

	////////////// 生命周期的回调方法 ////////////////////////////////
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		
		//登记当前Activity
		AppExitHelper.getInstance();
		// Each created activity is added to AppExitHelper and removed again in onDestroy.
		AppExitHelper.addActivity(this);
		
        app = (HSHApplication) getApplication();
        // Reuses the IMIE id written on first launch. An empty value gets a new random UUID, which
        // is saved so other screens share it.
        imei = PrefsUtil.getString(this, "IMIE");
        if("".equals(imei)) {
            UUID uuid = UUID.randomUUID();
            imei = uuid.toString();
            PrefsUtil.putString(this, "IMIE", uuid.toString());
        }
		
		// The result is ignored here, so only the offline toast takes effect.
		checkNetwork();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppExitHelper.getInstance();
		AppExitHelper.removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stats reporting pairs onPause with onResume on every screen.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
