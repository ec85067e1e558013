package com.velridor.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.search.MKSearchListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velridor.api.VolleyHelper;
import com.velridor.model.GeoPointModel;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;
import com.velridor.util.UncaughtExceptionHandler;

/**
 * The application: sets up Volley, UIL, the crash handler, the map engine and the Baidu location
 * client whose fixes LocationReceiver stores in {@link #location} / {@link #myLocation}.
 */
public class HSHApplication extends Application {

	public static HSHApplication instance;
	/** The one location client; stopped on app exit. */
	public static LocationClient locationClient;
	/** Address, province, city and district of the latest fix (written by LocationReceiver). */
	public static String currentAddress = "";
	public static String province;
	public static String city;
	public static String district;
	/** The image host prefix of the server's picture paths. */
	public static String imagePrefix = "http://images.example/";
	/** Set when a promotion is running; nothing sets it yet. */
	public static Object promotionFlag;

	/** Latest Baidu fix, and the same fix as a GeoPointModel. */
	public BDLocation location;
	public GeoPointModel myLocation;

	public BMapManager mapManager;
	public MapView mapView;
	MyLocationOverlay locationLayer;
	LocationData locationData;
	public MKSearchListener mkListener;
	PoiResultCallback poiCallback;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		VolleyHelper.init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		UncaughtExceptionHandler.getInstance().init(this);

		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", new NetworkErrorListener());
		mkListener = new PoiSearchListener(this);

		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setAddrType("all"); // LocationReceiver drops fixes without an address
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new LocationReceiver(this));
	}

	/** Starts (or keeps) the location updates. */
	public static void startLocation() {
		if (locationClient != null && !locationClient.isStarted()) {
			locationClient.start();
		}
	}

	/** Stops the location updates; the last fix stays in location/myLocation. */
	public static void stopLocation() {
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}
	}

	/** Lets the map screens' location overlay follow the fixes (see LocationReceiver). */
	public void initMap(MapView view, MapController controller, MyLocationOverlay overlay) {
		mapView = view;
		locationLayer = overlay;
		locationData = new LocationData();
	}

	public void setPoiCallback(PoiResultCallback callback) {
		poiCallback = callback;
	}

	public GeoPointModel getGeoPoint() {
		return myLocation;
	}

	/** Whether Baidu public data may be used (setting "accountbaidu", stored as pref acc_baidu_data). */
	public boolean canSearchNearby() {
		return "true".equals(PrefsUtil.getString(this, "acc_baidu_data"));
	}

	/** Network-change receiver of the list screens: tells the user when the network is gone. */
	public static class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!NetworkUtil.isNetworkAvailable(context)) {
				ToastUtil.showToast(context, "当前网络不可用！");
			}
		}
	}
}
