/*
 * Shows a paged list of discount activities, filtered by type, class, city area and sort order,
 * with a location header above the list. onCreate reads the typeID, classID and title extras,
 * wires the list, address header and listener objects, and then calls reload. reload builds the
 * shared ADSearchCondition and sends it through Volley, and ActivityListResultCallback receives
 * the reply for this activity. onActivitiesLoaded then merges the results into activities, which
 * the adapter displays. The scroll, refresh, item, area, class and sort listeners each receive
 * this activity, and they share its package-visible fields and its methods resetPaging,
 * markRefreshPending and requestActivities.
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
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.adapter.ActivityAdapter;
import com.velridor.adapter.AreaListAdapter;
import com.velridor.adapter.StringArrayAdapter;
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.application.HSHApplication;
import com.velridor.base.ActionCallback;
import com.velridor.base.ClassSelectPopup;
import com.velridor.base.DropdownListPopup;
import com.velridor.base.ListSelectPopup;
import com.velridor.base.MyListView;
import com.velridor.base.Selectable;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ADSearchCondition;
import com.velridor.model.AreaModel;
import com.velridor.model.ClassModel;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class ActivityList extends ListBaseActivity {

	@InjectView(R.id.classification_name)
	TextView classNameView;
	private ImageView dropArrow;

	@InjectView(R.id.list)
	MyListView listView;
	@InjectView(R.id.empty_view)
	ImageView emptyView;
	GeoPoint location;
	TextView addressView;
	TextView locatingView;
	Handler handler;
	ClassModel classModel;
	/**
	 * The page number is 1-based; resetPaging returns it to 1, and buildCondition sends it with a
	 * fixed page size of 10.
	 */
	int pageIndex = 1;
	int orderBy = 3;
	/**
	 * -1 matches the "all areas" entry that onClick puts at index 0 of the area popup.
	 */
	int cityAreaId = -1;
	private static final int ORDER_BY_ZUI_DUO = 1;
	/**
	 * Drives both the choice of endpoint in loadActivities and the adapter's display order.
	 */
	int orderByEnum = ORDER_BY_ZUI_DUO;
	String requestUrl = "http://api.example//HttpAPI/DiscountActivity.ashx?act=getlistactivdetailsbydistance";
	int sortIndex = 0;
	int areaIndex = 0;

	/**
	 * Holds the rows shown by the adapter; onActivitiesLoaded appends to it or clears it, and the
	 * adapter is then notified.
	 */
	ArrayList<ADInfoModelForList> activities = new ArrayList<ADInfoModelForList>();

	ActivityAdapter adapter = null;
	int radius = 120;

	ADSearchCondition searchCondition = new ADSearchCondition();

	Context context = this;
	public boolean loading2 = false;

	ClassSelectPopup areaPopup = null;
	int classId = -1;
	/**
	 * Set by markRefreshPending so that the next result replaces the current rows instead of being
	 * appended to them.
	 */
	boolean refreshPending = false;

	public int typeId = 2;
	private String titleText = "优惠活动";

	BDLocation bdLocation = null;

	/**
	 * updateLocation hands this runnable to the executor whenever the application has no location
	 * yet.
	 */
	public Runnable locateTask = new ActivityListRefreshRunnable(this);
	public Runnable refreshTask = new ActivityListLocationRunnable(this);

	boolean loadingDone = false;
	
	private boolean hasMore = true;

	/**
	 * 加载活动
	*/
	private void loadActivities(ADSearchCondition searchCondition) {
		// The blocking loading toast appears only on a first load, while the list is empty, or
		// when loadingDone is set, so paging in more rows shows no toast.
		if (activities.size() == 0 || loadingDone) {
			ToastUtil.showLoading(ActivityList.this, "正在加载,请稍候...");
		}
		adapter.setOrderBy(orderByEnum);
		// typeId 1 with the first sort order is queried by distance
		if (orderByEnum == ORDER_BY_ZUI_DUO && typeId == 1) {

			requestUrl = "http://api.example//HttpAPI/DiscountActivity.ashx?act=getlistactivdetailsbydistance";
		} else {

			requestUrl = "http://api.example/HttpAPI/DiscountActivity.ashx?act=getlistactivdetails";
		}
		// The condition object is sent as the request body, and the reply reaches
		// onActivitiesLoaded through ActivityListResultCallback.
		VolleyApiRequest activityRequest = new VolleyApiRequest(requestUrl,
				searchCondition, new ActivityListResultCallback(this));
		VolleyHelper.add(activityRequest);
	}

	void requestActivities(ADSearchCondition searchCondition) {
		loadActivities(searchCondition);
	}

	/**
	 * 处理加载完成的活动列表
	 */
	void onActivitiesLoaded(ArrayList<ADInfoModelForList> result) {
		// Rows are cleared when a refresh is pending, or when loading is set and the result is not
		// empty. In the loading case an empty result leaves the old rows in place.
		this.loadingDone = false;
		this.listView.resetHeader();
		if (this.refreshPending) {
			this.activities.clear();
			this.refreshPending = false;
		}
		if (this.loading && result != null && result.size() > 0) {
			this.activities.clear();
		}
		if (result != null) {
			this.activities.addAll(result);
		}
		if (this.activities.size() > 0) {
			// A full page means more rows may follow. For example, 10 results tag the list with 1,
			// while 7 results tag it with 3 and switch the footer to the no-more-data text.
			if (result != null && result.size() >= 10) {
				this.listView.setTag(1);
			} else {
				this.listView.setTag(3);
				this.headerProgress.setVisibility(View.GONE);
				this.headerText.setText(R.string.no_more_data);
			}
			this.emptyView.setVisibility(View.GONE);
			this.listView.setVisibility(View.VISIBLE);
			this.adapter.notifyDataSetChanged();
		} else {
			// The empty image replaces the list only when no rows remain after merging, so a short
			// last page keeps the rows that were already loaded.
			this.emptyView.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.GONE);
		}
	}

	final void updateLocation() {
		this.bdLocation = this.app.location;
		if (this.bdLocation == null) {
			// With no fix yet, the header keeps its locating hint until the executor task runs.
			this.executor.execute(this.locateTask);
		} else {
			this.province = this.bdLocation.getProvince();
			this.address = this.bdLocation.getAddrStr();
			// A null province or a null or empty address shows the failure text instead of an address.
			if ((this.province == null) || (this.address == null) || ("".equals(this.address))) {
				this.addressView.setText("定位失败");
			} else {
				// The province prefix is removed from the full address. For example,
				// "ProvinceCityStreet" with province "Province" is shown as "CityStreet".
				this.address = this.address.replace(this.province, "");
				addressView.setText(this.address + "");
			}
			this.locatingView.setVisibility(View.GONE);
			this.addressView.setVisibility(View.VISIBLE);
		}
	}

	final void reload() {
		loadActivities(buildCondition());
	}

	void showClassName() {
		this.classNameView.setText(this.classModel.getClassName());
	}

	/**
	 * One ADSearchCondition instance is reused for every request, so any field not set on this
	 * call keeps its value from the previous one.
	 */
	final ADSearchCondition buildCondition() {
		this.searchCondition.TypeID = this.typeId;
		this.searchCondition.ClassID = this.classId;
		this.searchCondition.UID = AppState.getUserId(this) + "";
		this.searchCondition.CityID = getAreaId();
		this.searchCondition.CityAreaID = this.cityAreaId;
		this.searchCondition.OrderByEnum = this.orderByEnum;
		GeoPointModel pointModel = app.getGeoPoint();
		if (this.location != null) {
			// GeoPoint stores microdegrees. For example, a latitudeE6 of 31230000 gives 31.23.
			this.searchCondition.Loc_latitude = (this.location
					.getLatitudeE6() / 1E6D);
			this.searchCondition.Loc_longitude = (this.location
					.getLongitudeE6() / 1E6D);
		} else if (pointModel != null) {
			this.searchCondition.Loc_latitude = pointModel.getLatitude();
			this.searchCondition.Loc_longitude = pointModel.getLongitude();
		}
		this.searchCondition.setPagesize(10);
		this.searchCondition.setPageindex(pageIndex);
		return this.searchCondition;
  
	}

	void resetPaging() {
		this.pageIndex = 1;
	}

	void markRefreshPending() {
		this.refreshPending = true;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_choose_classification:
			// Only typeId 1 opens the class popup, and it is refused with a toast while loading2
			// is set.
			if (this.typeId == 1) {
				if (this.loading2) {
					ToastUtil.showToast(this.context, "正在获取数据，请稍后选择");
					return;
				}
				this.areaPopup = new ClassSelectPopup(this,
						this.areaItemListener, this.typeId);
				this.areaPopup.showAsDropDown(this.classNameView);
			}
			break;
		case R.id.area_switch_box:
			// The popup works on a copy of districtList with an "all" entry of ID -1 added at
			// index 0, so areaIndex counts that entry as well.
			List areas = new ArrayList(districtList);
			AreaModel areaModel = new AreaModel();
			areaModel.setAreaName("全部/地区");
			areaModel.setAreaID(-1);
			areas.add(0, areaModel);
			AreaListAdapter areaListAdapter = new AreaListAdapter(this, areas);
			areaPopupHolder = new DropdownListPopup(this, areaListAdapter,
					areaIndex, new ActivityAreaClickListener(
							this, areas));
			areaPopupHolder.showAsDropDown(findViewById(R.id.area_text));
			break;
		case R.id.sort_switch_box:
			String[] sorts = getResources().getStringArray(
					R.array.activities_sort_texts);
			StringArrayAdapter sortAdapter = new StringArrayAdapter(this, sorts);
			// The sort adapter is offset by one from sortIndex, so the initial 0 passes a position
			// of -1.
			sortAdapter.setSelectedPosition(sortIndex - 1);
			sortPopup = new ListSelectPopup(this, sortAdapter,
					new ActivityListSortClickListener(
							this, sorts));
			int[] location = new int[2];
			sortText.getLocationOnScreen(location);
			sortPopup.showAsDropDown(findViewById(R.id.area_text));
			break;
		case R.id.title_back:
			finish();
			break;
		}
	}

	ListSelectPopup sortPopup;
	String address;
	String province;
	DropdownListPopup areaPopupHolder;
	@InjectView(R.id.area_text)
	TextView areaText;
	@InjectView(R.id.sort_text)
	TextView sortText;

	private AbsListView.OnScrollListener scrollListener = new ActivityListScrollListener(this);

	private Selectable headerListener = new ActivityListCallback(this);

	private ActionCallback listActionListener = new ActivityListRefreshListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ActivityListItemClickListener(this);

	private AdapterView.OnItemClickListener areaItemListener = new ActivityListClassClickListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		// A missing typeID extra defaults to 2. The drop arrow is shown only for type 1, the only
		// type whose class button opens a popup.
		typeId = getIntent().getIntExtra("typeID", 2);
		classId = getIntent().getIntExtra("classID", -1);
		titleText = getIntent().getStringExtra("title");

		handler = new Handler();
		dropArrow = (ImageView) findViewById(R.id.small_arrow);
		if (typeId == 1) {
			dropArrow.setVisibility(View.VISIBLE);
		} else if (typeId == 2) {
			dropArrow.setVisibility(View.INVISIBLE);
		}

		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter = new ActivityAdapter(this, activities);
		adapter.setOrderBy(orderByEnum);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View addrHeader = inflater
				.inflate(R.layout.list_header_address, null);
		locatingView = (TextView) addrHeader.findViewById(R.id.locating_hint);
		addressView = (TextView) addrHeader.findViewById(R.id.address);
		listView.addHeaderView(addrHeader);
		// headerView comes from ListBaseActivity and serves here as the footer that shows paging
		// progress.
		listView.addFooterView(headerView);
		listView.setRefreshListener(this.listActionListener);
		listView.setOnScrollListener(this.scrollListener);
		listView.setOnItemClickListener(this.itemClickListener);
		listView.applyAdapter(this.adapter);
		this.sortText.setText("距离排序");
		addressView.setVisibility(View.GONE);
		this.locatingView.setVisibility(View.VISIBLE);
		// The location, the district list and the first page are all requested before the title
		// text is set.
		this.updateLocation();
		this.loadDistricts();
		reload();
		this.classNameView.setText(titleText);
		IntentFilter mFilter = new IntentFilter();

		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		this.broadcastReceiver = new HSHApplication.MyBroadcastReceiver();

		// Listens for connectivity changes while the activity is alive, and onDestroy unregisters
		// the receiver.
		this.registerReceiver(this.broadcastReceiver, mFilter);
	}

	HSHApplication.MyBroadcastReceiver broadcastReceiver;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.broadcastReceiver != null)
			this.unregisterReceiver(this.broadcastReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}
}
