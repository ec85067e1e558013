/*
 * Shows a paged activity list limited to one business, taken from the BID extra, using the same
 * load, merge and paging flow as the general activity list. onCreate forces typeId to -1 and hides
 * the filter box and the drop arrow. It then shows the address header, starts the location lookup
 * and district load, and calls reload. Every request goes to the details endpoint, with the
 * adapter in order mode 2, and ActivityListForCommCallback passes each reply to
 * onActivitiesLoaded. The scroll, refresh and item listeners receive this activity, and they share
 * its package-visible fields and its methods resetPaging, markRefreshPending and
 * requestActivities.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.adapter.ActivityAdapter;
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.application.HSHApplication;
import com.velridor.base.ActionCallback;
import com.velridor.base.ClassSelectPopup;
import com.velridor.base.MyListView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ADSearchCondition;
import com.velridor.model.ClassModel;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class ActivityListForComm extends ListBaseActivity {

	@InjectView(R.id.classification_name)
	TextView classNameView;
	private ImageView arrowView;

	@InjectView(R.id.list)
	MyListView listView;
	@InjectView(R.id.empty_view)
	ImageView emptyView;
	GeoPoint location;
	TextView addressView;
	TextView locatingView;
	Handler handler;
	ClassModel classModel;
	int pageIndex = 1;
	int pageSize = 3;
	int cityAreaId = -1;
	/**
	 * Sent as OrderByEnum in every condition; nothing in this class changes it.
	 */
	int orderBy = 1;
	String requestUrl="http://api.example//HttpAPI/DiscountActivity.ashx?act=getlistactivdetailsbydistance";  //距离排序
	private int sortIndex=0;
	private int areaIndex=0;
	ArrayList<ADInfoModelForList> activities = new ArrayList<ADInfoModelForList>();

	ActivityAdapter adapter = null;
	int radius = 120;

	ADSearchCondition searchCondition = new ADSearchCondition();

	private Context context=this;
	public boolean loading3 = false;

	ClassSelectPopup areaPopup = null;
	int classId = -1;
	boolean refreshPending = false;

	public int typeId = 2;
	private String titleText="优惠活动";

	BDLocation bdLocation=null;

	/**
	 * updateLocation runs this runnable on the executor whenever the application has no location
	 * yet.
	 */
	public Runnable locateTask=new LocateTimeoutRunnable(this);
	public Runnable refreshTask=new LocationResultRunnable(this);
	/**
	 * Filled from the BID extra in onCreate, with -1 when the extra is missing, and sent as the
	 * condition's BID.
	 */
	int businessId;
	boolean loadingDone=false;
	
	private boolean hasMore=true;
	private VolleyApiRequest activityRequest=null;

	LinearLayout filterLayout;
	/**
	 * 加载活动
	 * */
	private void loadActivities(ADSearchCondition searchCondition) {
		// The loading toast is shown only while the list is empty or loadingDone is set, so paging
		// in more rows stays silent.
		if(activities.size()==0||loadingDone){
			ToastUtil.showLoading(ActivityListForComm.this, "正在加载,请稍候...");
		}
		// The display order and the endpoint are fixed here, whatever the sort fields hold, and
		// the title is set again on every request.
		adapter.setOrderBy(2);
		this.requestUrl="http://api.example/HttpAPI/DiscountActivity.ashx?act=getlistactivdetails";
		classNameView.setText(titleText);
		activityRequest=new VolleyApiRequest(requestUrl, searchCondition, new ActivityListForCommCallback(this));
		VolleyHelper.add(activityRequest);
	}

	void requestActivities(ADSearchCondition searchCondition) {
		loadActivities(searchCondition);
	}

	/**
	 * 处理加载完成的活动列表
	 */
	void onActivitiesLoaded(ArrayList<ADInfoModelForList> result) {
		loadingDone=false;
		listView.resetHeader();
		if(refreshPending){
			activities.clear();
			refreshPending=false;
		}
		// When loading is set, only a non-empty result replaces the rows, so an empty reply keeps
		// the current list.
		if(loading&&result!=null&&result.size()>0){
			activities.clear();
		}
		if(result!=null){
			activities.addAll(result);
		}
		if(activities.size()>0){
			// Ten rows, the page size set in buildCondition, tag the list with 1. Fewer rows, such
			// as 4, tag it with 3 and show the no-more-data footer.
			if(result!=null&&result.size()>=10){
				listView.setTag(1);
			}else{
				listView.setTag(3);
				headerProgress.setVisibility(View.GONE);
				headerText.setText(R.string.no_more_data);
			}
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		}else{
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	final void updateLocation() {
		bdLocation = app.location;
		if (bdLocation == null) {
			this.executor.execute(this.locateTask);
		} else {
			// The province is kept in the city field and stripped from the address text before
			// display.
			city = bdLocation.getProvince();
			address = bdLocation.getAddrStr();
			if (city == null || address == null || "".equals(address)) {
				this.addressView.setText("定位失败");
			} else {
				address = address.replace(city, "");
				this.addressView.setText(address + "");
			}
			this.locatingView.setVisibility(View.GONE);
			this.addressView.setVisibility(View.VISIBLE);
		}
	}

	void showClassName() {
		classNameView.setText(classModel.getClassName());
	}
	
	final void reload() {
		loadActivities(buildCondition());
	}

	void resetPaging() {
		pageIndex = 1;
	}

	void markRefreshPending() {
		refreshPending=true;
	}
	
	/**
	 * The condition is reused across requests and carries the business ID. Its coordinates come
	 * from location in microdegrees divided by 1E6, or otherwise from the application point.
	 */
	final ADSearchCondition buildCondition() {
		this.searchCondition.TypeID = typeId;
		this.searchCondition.ClassID = classId;
		this.searchCondition.BID = businessId;
		this.searchCondition.UID = AppState.getUserId(this) + "";
		this.searchCondition.CityID = getAreaId();
		this.searchCondition.CityAreaID = cityAreaId;
		this.searchCondition.OrderByEnum = orderBy ;
		this.searchCondition.setPagesize(10);
		this.searchCondition.setPageindex(pageIndex);
		GeoPointModel pointModel=app.getGeoPoint();
		if (location != null) {
			this.searchCondition.Loc_latitude = (this.location
					.getLatitudeE6() / 1E6D);
			this.searchCondition.Loc_longitude = (this.location
					.getLongitudeE6() / 1E6D);
		} else if (pointModel != null) {
			this.searchCondition.Loc_latitude = pointModel.getLatitude();
			this.searchCondition.Loc_longitude = pointModel.getLongitude();
		}
		return this.searchCondition;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		}
	}

	String address;
	String city;
	

	private AbsListView.OnScrollListener scrollListener = new ActivityListForCommScrollListener(this);

	private ActionCallback listActionListener = new ActivityListForCommRefreshListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ActivityListForCommItemClickListener(this);
	
	private AdapterView.OnItemClickListener areaItemListener=new ActivityListForCommClassClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		// Set to -1 whatever the intent carries, so a type filter from the caller never reaches
		// the request.
		typeId = -1;
		classId = getIntent().getIntExtra("classID", -1);
		businessId=getIntent().getIntExtra("BID", -1);
		titleText = getIntent().getStringExtra("title");
		handler = new Handler();
		
		arrowView=(ImageView) findViewById(R.id.small_arrow);
		filterLayout=(LinearLayout) findViewById(R.id.activity_filterbox);
		
		// Hiding the filter box removes the area and sort controls, so onClick only needs to
		// handle the back button.
		filterLayout.setVisibility(View.GONE);
		arrowView.setVisibility(View.INVISIBLE);

		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter = new ActivityAdapter(this, activities);
		adapter.setOrderBy(2);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View addrHeader=inflater.inflate(R.layout.list_header_address, null);
		locatingView=(TextView) addrHeader.findViewById(R.id.locating_hint);
		addressView=(TextView) addrHeader.findViewById(R.id.address);
		listView.addHeaderView(addrHeader);
		listView.addFooterView(headerView);
		listView.setRefreshListener(listActionListener);
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(itemClickListener);
		listView.applyAdapter(adapter);
		
		addressView.setVisibility(View.GONE);
		locatingView.setVisibility(View.VISIBLE);
		
		updateLocation();
		loadDistricts();
		reload();
		
		classNameView.setText(titleText);
		IntentFilter mFilter=new IntentFilter();
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		broadcastReceiver=new HSHApplication.MyBroadcastReceiver();
		// Registered for connectivity changes here, and unregistered in onDestroy when the
		// receiver is set.
		this.registerReceiver(broadcastReceiver, mFilter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(broadcastReceiver!=null)
		this.unregisterReceiver(broadcastReceiver);
	}
	HSHApplication.MyBroadcastReceiver broadcastReceiver;

	@Override
	protected void onPause() {
		super.onPause();

	}
}
