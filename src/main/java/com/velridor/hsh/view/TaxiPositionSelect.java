/*
 * Lets the user pick a taxi start point and destination, then send a taxi request. Text typed in
 * either field triggers a point-of-interest search in HSHApplication.city. isStartSearch records
 * which field the search was for, and the results are listed for selection. On submit, the
 * PoiSearchModel stored as each field's tag gives the coordinates, address and name. These are
 * combined with the extra fare and the caller's location into an AddTaxiReauestModel, which a
 * background task sends. A receiver for "dever_accept" is registered only between onResume and
 * onPause.
 */
package com.velridor.hsh.view;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.search.MKSearch;
import com.velridor.adapter.PoiListAdapter;
import com.velridor.application.HSHApplication;
import com.velridor.application.PoiResultCallback;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.AddTaxiReauestModel;
import com.velridor.model.GeoPointModel;
import com.velridor.model.PoiSearchModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

public class TaxiPositionSelect extends BaseActivity {
	/**
	 * The start and destination fields also carry the selected PoiSearchModel as their view tag,
	 * and submit validates and reads that tag.
	 */
	public EditText startEdit;
	public EditText aimEdit;
	public EditText extraPayEdit;
	ListView resultList;
	TextView tipLabel;
	TextView radiusText;
	private HSHApplication application;
	
	/**
	 * Created in onCreate only when the application instance and its map manager both exist.
	 */
	private MKSearch search = null;
	PoiListAdapter placeAdapter = null;
	/**
	 * True when the latest search came from the start field, false when it came from the
	 * destination field.
	 */
	boolean isStartSearch = true;
	
	Thread locateThread;
	Handler handler;
	
	private RadioButton fiveYuanRadio;
	private RadioButton tenYuanRadio;
	private RadioButton customRadio;
	
	/**
	 * Radius shown in radiusText; it is not part of the submitted request.
	 */
	int searchRadius = 300;
	
	TextView submitButton;
	
	private PoiResultCallback searchListener = new TaxiPositionSearchCallback(this);
	
	// Searches for the typed start address; called from the start address watcher
	static void searchStartAddress(TaxiPositionSelect select, String key) {
		// An empty key only shows a prompt, and no search is issued.
		if ("".equals(key)) {
			ToastUtil.showToast(select, "请输起始地址");
		} else {
			Log.i("cp", "TaxiPositionSelect ----  打车输入的 起始地址:" + key);
			select.isStartSearch = true;
			select.searchPoiInCity(key);
		}
	}
	
	// Shows the search results in the list
	static void showPoiResults(TaxiPositionSelect select, ArrayList list) {
		// The adapter and item click listener are set again on every result, so the list always
		// shows the latest search.
		select.placeAdapter.setPois(list);
		select.placeAdapter.notifyDataSetChanged();
		select.resultList.setAdapter(select.placeAdapter);
		select.resultList.setOnItemClickListener(new TaxiPoiItemClickListener(select));
	}
	
	/**
	 * Initialises the search with the application's map manager and listener. The callback is
	 * registered with the application before the city search is sent, so the results reach
	 * searchListener.
	 */
	private void searchPoiInCity(String key) {
		Log.i("jl", "TaxiPositionSelect ---- poiSearchPosition begin ");
		search.init(application.mapManager, application.mkListener);
		application.setPoiCallback(searchListener);
		Log.i("jl", "TaxiPositionSelect ---- poiSearchInCity:" + key);
		search.poiSearchInCity(HSHApplication.city, key);
		Log.i("jl", "TaxiPositionSelect ---- 发出搜索");
	}
	
	// Searches for the typed destination; called from the destination watcher
	static void searchAimAddress(TaxiPositionSelect select, String key) {
		if ("".equals(key)) {
			ToastUtil.showToast(select, "请输入目的地");
		} else {
			Log.i("SelectPostion", "目的地:" + key);
			select.isStartSearch = false;
			select.searchPoiInCity(key);
		}
	}
	
	private BroadcastReceiver acceptReceiver = new TaxiAcceptReceiver(this);
	
	 /**
	  * Handles the back and submit header buttons and the extra-fare controls. Submit stops at the
	  * first missing field with a prompt and sends nothing.
	  */
	 public void onClick(View view) {
			int vid = view.getId();
			switch (vid) {
			case R.id.headerBackBtn:
				finish();
				break;
			case R.id.headerSubmitBtn:
				
				AddTaxiReauestModel taxi=new AddTaxiReauestModel();
				
				// The fare starts at "0", and the checked five or ten yuan radio sets "5" or "10".
				// Any field text other than exactly "0" then replaces it; with a custom entry of
				// 20, "20" is sent.
				String pay="0";
				boolean isfive=fiveYuanRadio.isChecked();
				boolean isten=tenYuanRadio.isChecked();
				if(isfive){
					pay="5";
				}
				else if(isten){
					pay="10";
				}
				
				String paymoney_User=extraPayEdit.getText().toString();
				
				if(!paymoney_User.equals("0")){
					pay=paymoney_User;
				}
				taxi.setMorepaymoney(pay+"");
				
				PoiSearchModel poi1=new PoiSearchModel();
				PoiSearchModel poi2=new PoiSearchModel();
				String start=startEdit.getText().toString();
				PoiSearchModel startpiosearchmodel=(PoiSearchModel)startEdit.getTag();
				String end = aimEdit.getText().toString();				
				PoiSearchModel endpiosearchmodel=(PoiSearchModel)aimEdit.getTag();
				
				// A field counts as chosen only when it has text, a tagged model and a positive
				// latitudeE6. A point at zero latitude is treated as unselected.
				if(start.equals("") ||  startpiosearchmodel==null || startpiosearchmodel.getPoint().getLatitudeE6()<=0)
				{
					ToastUtil.showToast(this, "请选择出发地址");
					break;
				}
				if(end.equals("") || endpiosearchmodel==null || endpiosearchmodel.getPoint().getLatitudeE6()<=0){
					ToastUtil.showToast(this, "请选择目的地");
					break;
				}
				
				if(startpiosearchmodel!=null)
				{
					// Microdegrees are converted to degrees and sent as strings, so a latitudeE6
					// of 39915000 becomes "39.915".
					taxi.setStart_latitude((startpiosearchmodel.getPoint().getLatitudeE6() / 1E6)+"");
					taxi.setStart_longitude((startpiosearchmodel.getPoint().getLongitudeE6() / 1E6)+"");
					taxi.setStart_address(startpiosearchmodel.getAddress());
					taxi.setStart_name(startpiosearchmodel.getName());
				}
				if(endpiosearchmodel!=null)
				{
					taxi.setAim_latitude((endpiosearchmodel.getPoint().getLatitudeE6() / 1E6)+"");
					taxi.setAim_longitude((endpiosearchmodel.getPoint().getLongitudeE6() / 1E6)+"");
					taxi.setAim_address(endpiosearchmodel.getAddress());
					taxi.setAim_name(endpiosearchmodel.getName());
				}
				
				// When there is no default location, the request is sent without the caller's
				// latitude and longitude.
				GeoPointModel point=AppState.defaultLocation;
				
				taxi.setLoc_address(HSHApplication.currentAddress);
				taxi.setMobilephone(AppState.getUsername(this)); // the caller's phone, as getarequest's mobileno
			
				if (point != null) {					
					taxi.setLoc_latitude(point.getLatitude()+"");
					taxi.setLoc_longitude(point.getLongitude()+"");
				} 
				
				ToastUtil.showLoading(this,"正在发送请求,请稍候...");
				
				// The dialog is shown before the task runs, because the task sends the request off
				// the click handler.
				TaxiOrderTask task=new TaxiOrderTask(this, taxi);
				task.execute(new Void[]{null});
				
				break;
			// The fixed-amount radios reset the field to "0" and disable it. Because "0" is the
			// one value submit ignores, the radio amount is kept.
			case R.id.ten_yuan:
				extraPayEdit.setText("0");
				extraPayEdit.setEnabled(false);
				break;
			case R.id.five_yuan:
				extraPayEdit.setText("0");
				extraPayEdit.setEnabled(false);
				break;
			// Tapping either the amount field or the custom radio clears the field, checks the
			// custom radio and enables typing.
			case R.id.other_money:
				extraPayEdit.setText("");
				customRadio.setChecked(true);
				extraPayEdit.setEnabled(true);
				break;
			case R.id.income_other:
				extraPayEdit.setText("");
				customRadio.setChecked(true);
				extraPayEdit.setEnabled(true);
				break;
			}
		}
	 
	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taxi_position_select);
		
		TitleView titleView=(TitleView)this.findViewById(R.id.taxi_title_view);
		titleView.setTitle("叫车租车");
		titleView.setRightText("发送");
		
		application = HSHApplication.instance;
		locateThread = new Thread(new TaxiCountdownRunnable(this));
		handler = new TaxiCountdownHandler(this);
		// Without a map manager, search stays null.
		if (application != null) {
			if (application.mapManager != null) {
				search = new MKSearch();
			}
		}
		
		placeAdapter = new PoiListAdapter(this);
		
		resultList = (ListView) findViewById(R.id.places_result_list);
		startEdit = (EditText) findViewById(R.id.start_address_edit);
		aimEdit = (EditText) findViewById(R.id.end_address_edit);
		
		extraPayEdit = (EditText) findViewById(R.id.other_money);		
		tipLabel = (TextView) findViewById(R.id.send_range_info);
		radiusText = (TextView) findViewById(R.id.range_show);
		submitButton = (TextView) findViewById(R.id.headerSubmitBtn);
		
		radiusText.setText(searchRadius+"");
		
		fiveYuanRadio = (RadioButton) findViewById(R.id.five_yuan);
		tenYuanRadio = (RadioButton) findViewById(R.id.ten_yuan);
		customRadio = (RadioButton) findViewById(R.id.income_other);	
		
		startEdit.addTextChangedListener(new TaxiStartTextWatcher(this));
		aimEdit.addTextChangedListener(new TaxiEndTextWatcher(this));
	}
	
    /**
     * Registering here and unregistering in onPause keeps the accept receiver active only while
     * the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();  
        filter.addAction("dever_accept"); 
        Log.i("jl", "TaxiPositionSelect ---- 注册广播_-----");
        registerReceiver(acceptReceiver, filter);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(acceptReceiver);
        super.onPause();
    }

	
}
