/*
 * Marks a destination from the launching intent on a map and starts a route to it. Walking and
 * driving are searched here, with results going to a search listener that is given this activity;
 * bus hands the user to BusList and closes this screen. A transit plan stored in AppState is drawn
 * in onResume and suppresses the automatic search in onCreate. Location broadcasts are received
 * only between onResume and onPause. Leaving via the back button or back key clears the stored
 * plan so it is not redrawn next time.
 */
package com.velridor.hsh.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.application.HSHApplication;
import com.velridor.application.NetworkErrorListener;
import com.velridor.base.SingleItemOverlay;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class MapDaoHang extends BaseActivity {
	static View cachedView = null;
	
	// /////////////////////////////////////////////////////// business
	// variables ////////////////////////////////////////////////////////
	//参数model， 以及坐标缓存
	GeoPoint targetPoint;
	CommModel model;
	
	//地图绘制图标缓存
	Drawable destinationIcon;
	
	// /////////////////////////////////////////////////////// map support
	// variables /////////////////////////////////////////////////////
	HSHApplication application;
	MKSearch search = null;
	
	/**
	 * Built once on first use and then reused; its single item is replaced rather than adding more
	 * markers.
	 */
	SingleItemOverlay destinationOverlay = null;

	// ///////////////////////////////////////////////////////// UI support
	// variables ////////////////////////////////////////////////////////
	MyLocationOverlay locationOverlay = null; // 定位图层
	LocationListener locationListener = null; // 定位监听
	MapController mapController = null;
	public MKMapViewListener mapViewListener = null;

	@InjectView(R.id.bmapsView) MapView mapView;
	@InjectView(R.id.btn_route_bus) ImageView busButton;
	@InjectView(R.id.btn_route_drive) ImageView driveButton;
	@InjectView(R.id.btn_route_walk) ImageView walkButton;
	@InjectView(R.id.btn_navi) ImageView detailButton;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// Clearing the stored transit plan keeps the next opening of this screen from drawing
			// a stale route in onResume.
			AppState.setTransitRoutePlan(null);
			finish();
			break;
		case R.id.btn_loc_overlay:
			this.refreshCenter();
			break;
		case R.id.btn_location_search:
			// Centers on the destination only when the model converts to a point; with no
			// destination, nothing happens.
			if(this.toGeoPoint(model)!=null) {
				GeoPoint pt = toGeoPoint(model);
				if(pt == null) 
					Toast.makeText(MapDaoHang.this, "目的地未知", Toast.LENGTH_SHORT).show();
				else{
					//聚焦到目的地中
					mapView.getController().setCenter(pt);
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_daoh);
		application = (HSHApplication) this.getApplication();
		// Location tracking starts here and is stopped in onDestroy.
		HSHApplication.startLocation();

		// The map manager is shared through the application and created only if none exists yet,
		// so the map view below can be bound to it.
		if (application.mapManager == null) {
			application.mapManager = new BMapManager(getApplication());
			application.mapManager.init("YOUR_BAIDU_MAP_KEY",
					new NetworkErrorListener());
		}
		TitleView tv = (TitleView)findViewById(R.id.map_daohang_title);
		tv.setTitle("位置导航");
		
		mapView.setBuiltInZoomControls(false);
		application.mapView = mapView;
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		// Wires the view, controller and my-location overlay into the application's shared map
		// state before zoom and listener setup.
		application.initMap(mapView, mapController, locationOverlay);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(15);
		mapView.setBuiltInZoomControls(false);
		mapView.regMapViewListener(application.mapManager, mapViewListener);
		
		busButton.setOnClickListener(busClickListener);
		driveButton.setOnClickListener(driveClickListener);
		walkButton.setOnClickListener(walkClickListener);
		detailButton.setOnClickListener(detailClickListener);
		
		search = new MKSearch();
		search.init(application.mapManager, new MapDaoHangRouteSearchListener(this));
		
		model = (CommModel) getIntent().getSerializableExtra("businessinfo");
		// The destination point is computed once here. A model without coordinates still reaches
		// the route branch below, where walk and drive show a not-found toast instead of
		// searching.
		GeoPoint targetPt = model == null ? null : toGeoPoint(model);
		if (model != null) {
			if (targetPt != null) {
	            final CommModel commM = model;
	            GeoPoint pointer = toGeoPoint(commM);
	            
	            OverlayItem item = new OverlayItem(pointer, commM.getComName(), commM.getBAdress());
	            if(destinationOverlay == null) destinationOverlay = new SingleItemOverlay(destinationIcon, this, mapView, model, item);
	            
				// All overlays are cleared so the destination marker is the only one drawn at
				// start.
				mapView.getOverlays().clear();
				mapView.getOverlays().add(destinationOverlay);

				//destination icon
				if(destinationIcon == null){
					destinationIcon = getResources().getDrawable(R.drawable.icon_marka);
					destinationIcon.setBounds(0, 0,
							destinationIcon.getIntrinsicWidth(),
							destinationIcon.getIntrinsicHeight());
				}
				item.setMarker(destinationIcon);
				
				//swap item
				destinationOverlay.removeAll();
				destinationOverlay.addItem(item);
				
				// update map
				mapView.refresh();
				
				targetPoint = targetPt;
			}
			
			//根据导航类型生成路线
			// A bus plan chosen in BusList is drawn by onResume; a walk/drive search would replace it.
			String daoh = AppState.getTransitRoutePlan() != null ? "" : model.getDaoHangType();
			// Any type other than the three matched strings leaves only the marker on the map.
			// This includes the empty string used when a plan is stored.
			if(daoh.equals("bus")){
				openBusList();
			}else if(daoh.equals("dri")){
				searchDriving();
			}else if(daoh.equals("walk")){
				searchWalking();
			}
		}

		
		if (!HSHApplication.currentAddress.equals(""))
			ToastUtil.show(this, "当前位置：" + HSHApplication.currentAddress);

	}

	/**
	 * Recenters on the user's location, adding the location overlay only once. It does nothing
	 * until the application has a location and the map objects exist.
	 */
	private void refreshCenter(){
		if (application != null && application.myLocation != null && mapController != null && locationOverlay != null) {
			if(!mapView.getOverlays().contains(locationOverlay))mapView.getOverlays().add(locationOverlay);
			
			mapController.setCenter(application.myLocation.getPoint());
			mapView.refresh();
		}
	}
	
	/**
	 * application.myLocation must be non-null here, since the start point is read from it unchecked.
	 */
	final void searchWalking(){
		// Button icons are set first, so the chosen mode shows even when the destination is
		// unknown and no search is sent.
		busButton.setImageResource(R.drawable.no_bus);
		driveButton.setImageResource(R.drawable.no_drive);
		walkButton.setImageResource(R.drawable.walk);
		detailButton.setImageResource(R.drawable.navi_detail);
		
		MKPlanNode start = new MKPlanNode();
		start.pt = application.myLocation.getPoint();
		MKPlanNode end = new MKPlanNode();
		GeoPoint tarpoint = this.toGeoPoint(model);
		if(tarpoint == null)
			ToastUtil.show(this, "抱歉,没有找到");
		else {
			end.pt = tarpoint;
			//加载路图
			ToastUtil.showLoading(this, "正在加载");
			search.walkingSearch(null, start, null, end);
		}
	}
	final void searchDriving(){
		busButton.setImageResource(R.drawable.no_bus);
		driveButton.setImageResource(R.drawable.drive);
		walkButton.setImageResource(R.drawable.no_walk);
		detailButton.setImageResource(R.drawable.navi_detail);
		
		MKPlanNode start = new MKPlanNode();
		start.pt = application.myLocation.getPoint();
		MKPlanNode end = new MKPlanNode();
		GeoPoint tarpoint = this.toGeoPoint(model);
		if(tarpoint == null)
			ToastUtil.show(this, "抱歉,没有找到");
		else {
			end.pt = tarpoint;
			
			// 设置驾车路线搜索策略，时间优先、费用最少或距离最短
			search.setDrivingPolicy(MKSearch.ECAR_TIME_FIRST);
			//加载路图
			ToastUtil.showLoading(this, "正在加载");
			search.drivingSearch(null, start, null, end);
		}
	}
	
	final void openBusList(){
		busButton.setImageResource(R.drawable.bus);
		driveButton.setImageResource(R.drawable.no_drive);
		walkButton.setImageResource(R.drawable.no_walk);
		detailButton.setImageResource(R.drawable.navi_detail);
		
		// The model travels to BusList under the "nav" extra. This screen then finishes, so
		// BusList takes its place in the back stack.
		Intent intent = new Intent(MapDaoHang.this, BusList.class);
		intent.putExtra("nav", model);
		AppState.setTransitRoutePlans(null); // a new place: its plans are searched anew
		startActivity(intent);
		MapDaoHang.this.finish();
	}

	// //////////////////////////////////////////////////////// Life cycle
	// methods ////////////////////////////////////////////////////////
	@Override
	protected void onPause() {
		// Must pair with the registration in onResume, because unregistering a receiver that is
		// not registered throws.
		unregisterReceiver(locationReceiver);
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("location_change_action");
		registerReceiver(locationReceiver, filter);
		
		mapView.onResume();
		
		//load selected route, if any
		MKTransitRoutePlan plan = AppState.getTransitRoutePlan();
	    if (plan != null) {
	    	busButton.setImageResource(R.drawable.bus);
			driveButton.setImageResource(R.drawable.no_drive);
			walkButton.setImageResource(R.drawable.no_walk);
			detailButton.setImageResource(R.drawable.navi_detail);
			
			TransitOverlay overlay = new TransitOverlay(this,
					mapView);
			overlay.setData(plan);
			mapView.getOverlays().clear();
			mapView.getOverlays().add(overlay);
			mapView.refresh();
		}
		super.onResume();
	}
	
	private BroadcastReceiver locationReceiver = new MapDaoHangLocationReceiver(this);

	@Override
	protected void onDestroy() {
		mapView.destroy();

		// Stops the location tracking started in onCreate, after the map view is released.
		application.stopLocation();
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Each time the window regains focus, the map recenters on the user's location.
		if (hasFocus) refreshCenter();
	}
	// //////////////////////////////////////////////////////// hardware events
	// ////////////////////////////////////////////////////////
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key clears the stored plan the same way as the back button, then the
			// default handling still closes the screen.
			AppState.setTransitRoutePlan(null);
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/** Click listener for drive mode */
	private View.OnClickListener driveClickListener = new MapDaoHangDriveListener(this);
	
	/** Click listener for walk mode */
	private View.OnClickListener walkClickListener = new MapDaoHangWalkListener(this);
	
	/** Click listener for bus mode */
	private View.OnClickListener busClickListener = new MapDaoHangBusListener(this);

	/** Click listener for route detail button */
	private View.OnClickListener detailClickListener = new NaviClickListener(this);
}
