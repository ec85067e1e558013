/*
 * Transit route choice screen for one destination. On create it sets up an MKSearch with a
 * BusSearchListener bound to this activity, then runs searchRoutes with policy 6. searchRoutes
 * shows the plan list cached in AppState if there is one. Otherwise it starts a transit search
 * from the application's current location to the destination's point. The four tabs rerun
 * searchRoutes with different policy codes and highlight themselves. Leaving through back or the
 * left button goes through navigateToMap, which stores a single plan, clears the cached list and
 * opens MapDaoHang.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.adapter.RoutePlanListAdapter;
import com.velridor.application.HSHApplication;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import java.util.List;

import roboguice.inject.InjectView;

public class BusList extends BaseActivity {
	@InjectView(R.id.route_list)MyListView routeList;
	@InjectView(R.id.bus_line_name)TextView shortNameView; 
	@InjectView(R.id.route_info)TextView infoView;
	@InjectView(R.id.tab0)TextView tabAll;
	@InjectView(R.id.tab1)TextView tabLeastTransfer;
	@InjectView(R.id.tab2)TextView tabLeastWalk;
	@InjectView(R.id.tab3)TextView tabNoSubway;
	@InjectView(R.id.transit_mode)ImageView iconView;
	
	/**
	 * Destination from the "nav" extra. It supplies the header name and the search end point, and
	 * is forwarded to the map screen.
	 */
	CommModel busLine;
	private HSHApplication application;
	MKSearch search = null;
	private RoutePlanListAdapter routeAdapter = null;
	/**
	 * 公交车路线规划结果
	 */
	List<MKTransitRoutePlan> routePlans  = null;
	/**
	 * Created at field initialisation with this activity, then attached to the list in onCreate.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new BusItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.busline);
		TitleView title = (TitleView) this.findViewById(R.id.busline_title);
		title.setTitle("公交线路");

		routeAdapter = new RoutePlanListAdapter(this);
		routeList.setOnItemClickListener(itemClickListener);
		
		busLine = (CommModel) this.getIntent().getSerializableExtra("nav");
		if (busLine == null){
			finish();
		}
		else{
			shortNameView.setText(busLine.getShortName());
		}
		
		application = (HSHApplication) this.getApplication();
		// The search object is created and initialised with the application's map manager only
		// when the application is available.
		if (application != null) {
			search = new MKSearch();
			search.init(application.mapManager, new BusSearchListener(this));
		}
		
		// The first load uses policy 6, the same code the first tab uses.
		searchRoutes(6);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Whenever AppState holds a cached list, that same list is shown whatever policy is passed,
	 * and no new search starts.
	 */
	private void searchRoutes(int policy){
		List<MKTransitRoutePlan> routePlans = AppState.getTransitRoutePlans();
		if(routePlans != null){
			showRoutes(routePlans);
		}else{
			MKPlanNode start = new MKPlanNode();
			// The start point is the application's last known location.
			start.pt = application.myLocation.getPoint();

			MKPlanNode end = new MKPlanNode();
			GeoPoint geo = this.toGeoPoint(busLine);
			// When no point can be made from the destination, only a "not found" toast appears and
			// no search starts.
			if(geo == null){
				ToastUtil.showToast(this, "抱歉,没有找到");
			}else{
				end.pt = geo;
				search.setTransitPolicy(policy);
				// Searches in the city held in HSHApplication's static field. The progress toast
				// appears only after the search has been started.
				search.transitSearch(HSHApplication.city, start, end);
				ToastUtil.showProgress(this, "正在加载");
			}
		}
	}
	
	/**
	 * Sets the plans on the adapter, attaches it to the list, then notifies, so the list draws the
	 * new data.
	 */
	void showRoutes(List<MKTransitRoutePlan> routePlans){
		routeAdapter.setRoutePlans(routePlans);
        routeList.applyAdapter(routeAdapter);
        routeAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Steps run in this order: keep the first plan for the map screen, clear the cached list so
	 * the next visit searches again, then open the map.
	 */
	private void navigateToMap(){
		if (routePlans != null){
			AppState.setTransitRoutePlan(routePlans.get(0));
		}		
		AppState.setTransitRoutePlans((List<MKTransitRoutePlan>)null);
		CommonUtils.openActivity(this, MapDaoHang.class, "businessinfo", busLine);
	}

	/**
	 * Back goes to the map screen, finishes, and still passes the key to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) { // 监听按键
		case KeyEvent.KEYCODE_BACK: // 返回键
			navigateToMap();
			finish();

			break;
		default:
		}

		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_Button_lefbtn:
			navigateToMap();
			finish();
			break;
		case R.id.title_taxi_position_select:
			// Opens the taxi position screen without finishing this one.
			CommonUtils.openActivity(this,TaxiPositionSelect.class);
			break;
		// Each tab passes its own policy code (tab0 6, tab1 3, tab2 4, tab3 5). It then sets the
		// selected background on itself and the normal background on the other three.
		case R.id.tab0:
			searchRoutes(6);
			tabLeastTransfer.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_selected));
			tabLeastWalk.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabNoSubway.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			break;
		case R.id.tab1:
			searchRoutes(3);
			tabLeastTransfer.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_selected));
			tabAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabLeastWalk.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabNoSubway.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			break;
		case R.id.tab2:
			searchRoutes(4);
			tabLeastTransfer.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabLeastWalk.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_selected));
			tabNoSubway.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			break;
		case R.id.tab3:
			searchRoutes(5);
			tabLeastTransfer.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabLeastWalk.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_normal));
			tabNoSubway.setBackgroundDrawable(getResources().getDrawable(R.drawable.route_context_menu_selected));
			break;
		default:
			break;
		}
	}
	
}
