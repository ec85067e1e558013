/*
 * Lets the user pick a point on a map and, on confirm, returns it as a GeoPointModel under
 * "Point_select". The map starts centered on the current location when it is known.
 * reverseGeocodeSelected is reachable statically: it records a new point, asks the geocoder for
 * its address and shows a waiting hint. The geocoder's answer goes to the listener given to
 * geoSearch in onCreate. Confirm sets the result and falls through to closing the page.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.application.HSHApplication;
import com.velridor.application.NetworkErrorListener;
import com.velridor.base.SingleItemOverlay;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.GeoPointModel;
import com.velridor.ui.CenteredBitmapView;
import com.velridor.ui.MyMapView;

/** 从地图上选择自己的位置 */
public class MapSelectMyLoc extends BaseActivity {
	/**
	 * These are static so the static reverseGeocodeSelected can reach them. They point at the
	 * latest instance's views, are set in onCreate and cleared in onDestroy, so calling it
	 * outside that span fails on null.
	 */
	static TextView hintText;
	static GeoPoint selectedPoint;
	static MKSearch geoSearch;
	
	MyMapView mapView;
	private HSHApplication application;
	private MapController mapController = null;
	MyLocationOverlay locationOverlay = null;
	LocationListener locationListener = null;
	public MKMapViewListener mapViewListener = null;
	public MyLocationListener mapClickListener = new MyLocationListener(this);
	
	/**
	 * Overwrites the previous choice, so confirm returns the last point passed here.
	 */
	public static void reverseGeocodeSelected(GeoPoint p) {
		geoSearch.reverseGeocode(p);
		selectedPoint = p;
		hintText.setText("获取位置中...");
	}
	
	LocationData locationData = null;
	SingleItemOverlay selectedOverlay = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_seletor);
		
		hintText = (TextView)findViewById(R.id.text_map_hint);
		hintText.setVisibility(TextView.VISIBLE);
		
		TitleView sv = (TitleView)findViewById(R.id.map_select_title);
		sv.setTitle("选择位置");
		TextView confirm = (TextView) sv.findViewById(R.id.btn_confirm);
		confirm.setText("确定");
		confirm.setVisibility(TextView.VISIBLE);
		
		mapView = (MyMapView) findViewById(R.id.bmapsViewSelect);
		application = (HSHApplication) this.getApplication();
		
		HSHApplication.startLocation();
		CenteredBitmapView cbv = new CenteredBitmapView(this);
		mapView.addView(cbv, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
		
		if (application.mapManager == null) {
			application.mapManager = new BMapManager(getApplication());
			application.mapManager.init("YOUR_BAIDU_MAP_KEY",
					new NetworkErrorListener());
		}
		
		mapView.setBuiltInZoomControls(false);
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		application.initMap(mapView, mapController, locationOverlay);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(15);
		mapView.setBuiltInZoomControls(false);
		mapView.regMapViewListener(application.mapManager, mapViewListener);
		
		// With a known location, the location marker is fed that position and the selection
		// defaults to that point.
		if (application != null && application.myLocation != null && mapController != null && locationOverlay != null) {
			GeoPointModel gl = application.myLocation;
			LocationData ld = new LocationData();
			ld.latitude = gl.getLatitude();
			ld.longitude = gl.getLongitude();
			locationOverlay.setData(ld);
			
			selectedPoint = gl.getPoint();
			if(!mapView.getOverlays().contains(locationOverlay))mapView.getOverlays().add(locationOverlay);
			mapView.refresh();
		}
		
		// geocode
		geoSearch = new MKSearch();
		geoSearch.init(application.mapManager, new MapSelectGeoCodeListener(this));
		
		//map select initialization
		GeoPoint pt = selectedPoint;
		
		if(mapView.getOverlays().contains(selectedOverlay))
			mapView.getOverlays().remove(selectedOverlay);
		if (selectedOverlay != null)
			mapView.getOverlays().add(selectedOverlay);
		
		mapView.refresh();
		
		// Centralize the point
		if (pt != null)
			mapView.getController().setCenter(pt);
		selectedPoint = pt;
	}
	
	/** Click Listener for buttons*/
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// The launching intent is reused as the carrier for the result.
			Intent i = getIntent();
			// Microdegree integers are divided back to degrees, so 31500000 becomes 31.5.
			GeoPointModel gm = new GeoPointModel(selectedPoint.getLatitudeE6()/1e6, selectedPoint.getLongitudeE6()/1e6);
			i.putExtra("Point_select", gm);
			setResult(RESULT_OK, i);
			//no break: confirming also closes the page
		case R.id.btn_back:
			MapSelectMyLoc.this.finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		HSHApplication.stopLocation();
		// The statics are cleared only if they still hold this instance's view. Destroying an
		// older instance after a newer one was created therefore leaves the newer one's references
		// intact.
		if (hintText == findViewById(R.id.text_map_hint)) {
			hintText = null;
			geoSearch = null;
		}
		mapView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
