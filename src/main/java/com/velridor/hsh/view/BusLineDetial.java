/*
 * Builds each row's text by loading the cached plan into a TransitOverlay on the application's
 * shared map view and taking the item titles in order. The line received as the "bus" extra is
 * passed on: back and the left button reopen BusList with it under "nav", and the right button
 * passes it to MapDaoHang under "businessinfo".
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.velridor.adapter.StringListAdapter;
import com.velridor.application.HSHApplication;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Lists the steps of the transit plan cached in AppState. The right title button opens the same
 * line on the map.
 */
public class BusLineDetial extends BaseActivity {
	@InjectView(R.id.bus_detial)MyListView lineList;
	/**
	 * The line object is only passed along to the next screen; it is never shown here.
	 */
	CommModel busLine;
	private HSHApplication application;
	StringListAdapter adapter = null;
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_Button_lefbtn:
			CommonUtils.openActivity(this, BusList.class, "nav", busLine);
			finish();
			break;
		case R.id.title_Btn_rightbtn:
			CommonUtils.openActivity(this, MapDaoHang.class, "businessinfo", busLine);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.busdetial);
		TitleView title = (TitleView) this.findViewById(R.id.bus_detial_title);
		title.setTitle("线路详情");
		title.setRightText("地图");
		
		adapter = new StringListAdapter(this);
		busLine = (CommModel) this.getIntent().getSerializableExtra("bus");
		
		application = (HSHApplication) getApplication();
		MKTransitRoutePlan routePlan = AppState.getTransitRoutePlan();
		// With no cached plan the list gets no adapter and stays empty.
		if(routePlan != null) {
			List<String> textItems = new ArrayList<String>();
	        TransitOverlay transitOverlay = new TransitOverlay(this, application.mapView);
	        transitOverlay.setData(routePlan);
	        // Example: an overlay with 5 items gives rows from indices 1, 2 and 3. With 2 items or
	        // fewer the loop adds no rows.
	        int nSize = transitOverlay.size();
	        // the first and last items are the start and end points
	        for (int i = 1; i < nSize - 1; i++) {
	        	OverlayItem item = transitOverlay.getItem(i);
	        	textItems.add(item.getTitle());
	        }
	        adapter.setItems(textItems);
			adapter.notifyDataSetChanged();
			lineList.applyAdapter(adapter);
		}
	}

	/**
	 * Back reopens the route list before finishing. The key is still passed to super afterwards.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			CommonUtils.openActivity(this, BusList.class, "nav", busLine);
			finish();

			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}
}
