/*
 * Shows the nearby tab: category tiles, a city label, a search button and a location line. Tapping
 * a tile builds a ClassModel for that category and opens the merchant list with it. The model
 * comes from the local class table or from a fallback, and it carries the city shown in the label.
 * The location line is filled from the application's shared location. If no location is ready yet,
 * a task on the executor posts LocateResultTask to this fragment's handler. The city picker
 * returns its choice through onActivityResult.
 */
package com.velridor.hsh.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.velridor.application.HSHApplication;
import com.velridor.database.ServeClassOperation;
import com.velridor.hsh.R;
import com.velridor.hsh.view.CommList;
import com.velridor.hsh.view.SearchComm;
import com.velridor.hsh.view.SelectCityList;
import com.velridor.model.ClassModel;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;

import roboguice.inject.InjectView;

public class FragNearBy extends BaseFrag implements View.OnClickListener {
	@InjectView(R.id.homeTitleLocateText)
	private TextView locateText;
	
	@InjectView(R.id.foodLayout)
	private LinearLayout foodLayout;
	
	@InjectView(R.id.movieLayout)
	private LinearLayout movieLayout;
	
	@InjectView(R.id.entertainmentLayout)
	private LinearLayout entertainmentLayout;
	
	@InjectView(R.id.lifeLayout)
	private LinearLayout lifeLayout;
	
	@InjectView(R.id.hotelLayout)
	private LinearLayout hotelLayout;
	
	@InjectView(R.id.beautyLayout)
	private LinearLayout beautyLayout;
	
	@InjectView(R.id.currentCityText)
	private TextView cityText;
	
	@InjectView(R.id.currentCityArrow)
	private ImageView cityArrow;
	
	@InjectView(R.id.searchButton)
	private ImageView searchButton;
	
	/**
	 * Application object whose location field is read by locate() and by LocateResultTask.
	 */
	HSHApplication app;
	
	private Context baseContext;
	
	/**
	 * Address text with the province name removed. Both locate() and LocateResultTask write it.
	 */
	String address;
	
	/**
	 * Province of the last location read, used to strip that name from the address.
	 */
	String province;
	
	/**
	 * Created in onViewCreated; LocateStarterTask posts LocateResultTask through it.
	 */
	Handler handler;
	
	/**
	 * Injected from the same view id as locateText, so both fields point to one TextView.
	 */
	@InjectView(R.id.homeTitleLocateText)
	TextView locationText;
	
	private View rootView;
	
	BDLocation location = null;
	
	/**
	 * Request code for the city picker; onActivityResult does not check it.
	 */
	private int requestCode = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		super.onCreateView(inflater, container, savedInstanceState); // sets BaseFrag.context
		app = (HSHApplication)getActivity().getApplication();
		baseContext = getActivity().getBaseContext();
		rootView = inflater.inflate(R.layout.frag_near_by, container, false);
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The handler must exist before locate() runs at the end of this method, because the
		// locate tasks post through it.
		handler = new Handler();
		// Placeholder text. locate() below replaces it with the saved city or the default city.
		cityText.setText("附近");
		
		cityText.setOnClickListener(this);
		cityArrow.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		
		foodLayout.setOnClickListener(this);
		movieLayout.setOnClickListener(this);
		entertainmentLayout.setOnClickListener(this);
		lifeLayout.setOnClickListener(this);
		hotelLayout.setOnClickListener(this);
		beautyLayout.setOnClickListener(this);
		locateText.setOnClickListener(this);
		
		locate();
	}
	
	/**
	 * An id of -1 means all services and gets a model built here. Any other id is looked up in the
	 * local class table first.
	 */
	private void openCategory(int categoryId) {
		ClassModel sObject = null;
		if(categoryId != -1) {
			ServeClassOperation.getInstance(baseContext);
			sObject = ServeClassOperation.getClassById(String.valueOf(categoryId));
		}else{
			sObject = new ClassModel();
			sObject.ClassID = categoryId;
			sObject.ClassName = "所有服务";
			sObject.SignID = "1";
			// The label's current text becomes the model's city, so a city chosen in the picker is
			// passed on.
			sObject.cityName = cityText.getText().toString().trim();
			sObject.cityAreaName = "";
		}
		
		// fall back to a local category when the database has no entry
		if(sObject == null) {
			String name = "";
			
			sObject = new ClassModel();
			sObject.ClassID = categoryId;
			
			// Maps the tile ids used in onClick to category names, so 52 gets the movie name. An
			// id not listed here leaves the name empty.
			switch(categoryId) {
			case 1:
				name = "美食";
				break;
			case 2:
				name = "酒店";
				break;
			case 52:
				name = "电影";
				break;
			case 4:
				name = "娱乐";
				break;
			case 149:
				name = "生活服务";
				break;
			case 142:
				name = "丽人";
				break;
			}
			
			sObject.ClassName = name;
			sObject.SignID = "1";
			sObject.cityName = cityText.getText().toString().trim();
			sObject.cityAreaName = "";
		}
		
		// The finished model goes to CommList under the "fenlei" key.
		Intent intent = new Intent(baseContext, CommList.class);
		intent.putExtra("fenlei", sObject);
		startActivity(intent);
	}
	
	/**
	 * Shows the saved city, or a fixed default when none is saved. It then fills the location line
	 * from the application's location, or starts a locate attempt when there is none.
	 */
	private void locate() {
		String city = PrefsUtil.getString(baseContext, "city");
		if (city == null || city.equals("")) {
			city = "衡水市";
		}
		cityText.setText(city);
		location = app.location;
		if(location == null) {
			// With no location yet, the executor task hands off to LocateResultTask on the
			// handler, which reads app.location again.
			executor.execute(postLocateTask);
		}else {
			province = location.getProvince();
			address = location.getAddrStr();
			// An empty address, or a null province or address, counts as a failure.
			if(province != null && address != null && !"".equals(address)) {
				// The province prefix is removed, so an address made of province, city and street
				// shows only the city and street.
				address = address.replace(province, "");
				locationText.setText(""+address);
			}else {
				locationText.setText("定位失败");
			}
		}
	}
	
	public Runnable postLocateTask = new LocateStarterTask(this);
	
	public Runnable locateTask = new LocateResultTask(this);

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.foodLayout:
			openCategory(1);
			break;
		case R.id.hotelLayout:
			openCategory(2);
			break;
		case R.id.movieLayout:
			openCategory(52);
			break;
		case R.id.entertainmentLayout:
			openCategory(4);
			break;
		case R.id.lifeLayout:
			openCategory(149);
			break;
		case R.id.beautyLayout:
			openCategory(142);
			break;
		// Tapping the location line runs locate() again, which retries an attempt that failed
		// earlier.
		case R.id.homeTitleLocateText:
			locate();
			break;
		case R.id.searchButton:
			CommonUtils.openActivity(baseContext, SearchComm.class);
			break;
		// The city label and its arrow both open the picker.
		case R.id.currentCityText:
			startActivityForResult(new Intent(baseContext, SelectCityList.class), requestCode);
			break;
		case R.id.currentCityArrow:
			startActivityForResult(new Intent(baseContext, SelectCityList.class), requestCode);
			break;
		}
	}
	
	@Override
	public void onActivityResult(int aRequestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. This method changes only the label, and locate() still reads
		// the city from preferences.
		switch(resultCode) {
		case Activity.RESULT_OK:
			Bundle extras = data.getExtras();
			// A result with no extras leaves the label unchanged.
			if(extras != null) {
				String name = extras.getString("cityname");
				
				cityText.setText(name);
			}
			break;
		}
	}
}
