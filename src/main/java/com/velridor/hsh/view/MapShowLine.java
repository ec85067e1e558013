/*
 * Draws a route plan already stored in AppState on a map and follows the user's location. The kind
 * of plan comes from the launching intent's flags, compared with LineList's mode codes. Bus reads
 * the transit plan, drive and walk both read the general route plan, and any other value draws
 * nothing. After drawing, the map fits the route and recenters on the user. Location broadcasts
 * and network location updates are active only between onResume and onPause, and onDestroy clears
 * the shared route data.
 */
package com.velridor.hsh.view;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKRoutePlan;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.application.HSHApplication;
import com.velridor.application.NetworkErrorListener;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;

/** 查看线路界面 */
public class MapShowLine extends BaseActivity {
	
	MapView mapView;
	
	HSHApplication application;
	MapController mapController = null;
	public MKMapViewListener mapViewListener = null;
	public LocationManager locationManager = null;
	
	MyLocationOverlay locationOverlay = null;
	
	TextView trackButtonText;
	/**
	 * routeEnd is the point used by the destination button. It defaults to AppState.geoPoint and
	 * is replaced by the transit plan's end in bus mode.
	 */
	GeoPoint routeStart = null, routeEnd = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_show_line);
		
		TextView tv = (TextView)findViewById(R.id.track_title);
		tv.setText("线路导航");
		trackButtonText = (TextView)findViewById(R.id.btn_track_text);
		trackButtonText.setText("取消跟踪");
		
		mapView = (MapView)findViewById(R.id.bmapsView);
		application = (HSHApplication) this.getApplication();
		HSHApplication.startLocation();

		if (application.mapManager == null) {
			application.mapManager = new BMapManager(getApplication());
			application.mapManager.init("YOUR_BAIDU_MAP_KEY",
					new NetworkErrorListener());
		}
		mapView.setBuiltInZoomControls(false);
		application.mapView = mapView;
		
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		application.initMap(mapView, mapController, locationOverlay);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(15);
		mapView.setBuiltInZoomControls(false);
		mapView.regMapViewListener(application.mapManager, mapViewListener);
		
		// The mode travels in the intent flags rather than an extra, so it must equal one of
		// LineList's mode values, for example 2 for driving.
		int mode = this.getIntent().getFlags();
		routeEnd = AppState.geoPoint;
		
		if (mode == LineList.MODE_BUS) {
			MKTransitRoutePlan plan = AppState.getTransitRoutePlan();
			if (plan != null) {
				TransitOverlay overlay = new TransitOverlay(
						this, application.mapView);
				overlay.setData(plan);
				
				routeStart = plan.getStart();
				routeEnd = plan.getEnd();
				
				mapView.getOverlays().clear();
				mapView.getOverlays().add(overlay);
				mapView.refresh();
				
				// Zooming to the overlay's span fits the whole route. The location update
				// afterwards moves the center to the user but keeps that zoom.
				mapView.getController().zoomToSpan(overlay.getLatSpanE6(),
						overlay.getLonSpanE6());
				
				this.updateLocationOverlay();
				mapView.refresh();
			}
		} else if (mode == LineList.MODE_DRIVE) {
			showRoute(AppState.routePlan);
		} else if (mode == LineList.MODE_WALK) {
			showRoute(AppState.routePlan);
		}
		
		locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
	}
	
	private void showRoute(MKRoutePlan plan) {
    	if(plan != null){
    		RouteOverlay overlay = new RouteOverlay(
    				this, application.mapView);
			// Only the first route of the plan is drawn.
			overlay.setData(plan.getRoute(0));
			mapView.getOverlays().clear();
			mapView.getOverlays().add(overlay);
			mapView.refresh();
			
			mapView.getController().zoomToSpan(overlay.getLatSpanE6(),
					overlay.getLonSpanE6());
			this.updateLocationOverlay();
			mapView.refresh();
    	}
	}

	/** Update location overlay. */
	private void updateLocationOverlay() {
		// Does nothing until the application has a location. Otherwise it feeds the location
		// overlay, stores the point in currentPoint and centers the map on it.
		if (application != null && application.myLocation != null 
				&& mapController != null && locationOverlay != null) {
			GeoPointModel gl = application.myLocation;
			LocationData ld = new LocationData();
			ld.latitude = gl.getLatitude();
			ld.longitude = gl.getLongitude();
			locationOverlay.setData(ld);
			
			currentPoint = gl.getPoint();
			if(!mapView.getOverlays().contains(locationOverlay))
				mapView.getOverlays().add(locationOverlay);
			mapController.setCenter(gl.getPoint());
			mapView.refresh();
		}
	}
	/**
	 * Starts true, matching the cancel-tracking label set in onCreate; the track button flips both
	 * the label and the flag.
	 */
	boolean tracking = true;
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_location_search:	//center on destination
			if(routeEnd == null)
				Toast.makeText(this, "目的地未知", Toast.LENGTH_SHORT).show();
			else mapView.getController().setCenter(routeEnd);
			break;
		case R.id.btn_loc_overlay:
			if(!mapView.getOverlays().contains(locationOverlay))mapView.getOverlays().add(locationOverlay);
			
			//center on my location
			mapController.setCenter(application.myLocation.getPoint());
			mapView.refresh();
			break;
		case R.id.btn_line_back:
			finish();
			break;
		case R.id.btn_track_text:
			if (tracking) {
				trackButtonText.setText("跟踪");
				tracking = false;
			} else {
				trackButtonText.setText("取消跟踪");
				tracking = true;
			}
			break;
		default:
			break;
		}
	}
	
	GeoPoint currentPoint;
	/**
	 * Both listeners receive this activity; they are registered in onResume and removed in
	 * onPause.
	 */
	LocationListener locationListener = new GpsLocationListener(this);
	private BroadcastReceiver locationReceiver = new MapShowLineLocationReceiver(this);
	
	@Override
	protected void onPause() {
		unregisterReceiver(locationReceiver);
		locationManager.removeUpdates(locationListener);
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		HSHApplication.startLocation();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("location_change_action");
		registerReceiver(locationReceiver, filter);
		// Network location updates are requested every 2000 ms with no minimum distance, so
		// updates arrive by time alone.
		locationManager.requestLocationUpdates(
				LocationManager.NETWORK_PROVIDER, 2000, 0, locationListener);
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Clearing the shared plan and destination keeps a later screen from reusing this route.
		AppState.geoPoint = null;
		AppState.routePlan = null;
		AppState.transitRoutePlan = null;
		mapView.destroy();
		super.onDestroy();
	}
}
