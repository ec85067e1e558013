/*
 * Lists the shops of one class, fetched page by page in the background, in one of two modes.
 * onCreate reads the ClassModel from the "fenlei" extra, picks the adapter, fills the location
 * header and calls showClass. showClass sends a city-mode request through loadList or a nearby
 * request through loadBaiduList, and switches the list's click and pull-to-refresh listeners to
 * match. The tabs, the area picker and the search screen change the shared fields (orderType,
 * hasAd, searchName, areaId, pageIndex) and then reload. commList and publicModels are the lists
 * behind listAdapter and publicAdapter, so clearing them empties what is on screen.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.velridor.adapter.AreaListAdapter;
import com.velridor.adapter.BaiduPlaceListAdapter;
import com.velridor.adapter.ShopListAdapter;
import com.velridor.adapter.StringArrayAdapter;
import com.velridor.application.HSHApplication;
import com.velridor.base.ActionCallback;
import com.velridor.base.ClassSelectPopup;
import com.velridor.base.DropdownListPopup;
import com.velridor.base.ListSelectPopup;
import com.velridor.base.MyListView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.AreaModel;
import com.velridor.model.BaiduPublicModel;
import com.velridor.model.ClassModel;
import com.velridor.model.CommModel;
import com.velridor.model.GeoPointModel;
import com.velridor.model.ListForAPICondition;
import com.velridor.model.ListForAPIModel;
import com.velridor.model.SearchBaiduPublicModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ConvertUtils;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Shop list for one class. It runs in one of two modes: nearby search (signId 2 and
 * application.canSearchNearby()) with publicAdapter, or the city list with listAdapter.
 */
public class CommList extends ListBaseActivity {
	@InjectView(R.id.comm_listview)
	MyListView listView;
	@InjectView(R.id.comm_title)
	private TextView titleView;
	@InjectView(R.id.comm_class_image)
	ImageView imageView;
	@InjectView(R.id.area_pop_sort_tv)
	TextView sortAnchor;
	@InjectView(R.id.area_pop_area_tv)
	TextView filterAnchor;

	@InjectView(R.id.bottombar_layout)
	private LinearLayout bottomLayout;
	private Button searchButton;

	ClassModel classModel;

	HSHApplication application;
	Handler handler;
	ListSelectPopup sortPopup;

	private TextView tabOne, tabTwo;

	/**
	 * Ad flag sent to the server as havAD: tab one sets 1 and tab two sets 0. Because it starts at
	 * 0, onCreate highlights tab two.
	 */
	private int hasAd = 0;

	List<CommModel> commList = new ArrayList<CommModel>();
	private List<ListForAPIModel> apiModelList = new ArrayList<ListForAPIModel>();

	/**
	 * Page sent with every request, with a page size of 10; it is reset to 1 whenever the tab or
	 * the search text changes.
	 */
	int pageIndex = 1;
	int distance = -1;
	/**
	 * Only sent to the map screen as "mapview_city"; list requests take their city from
	 * getAreaId() instead.
	 */
	int cityId = 3;
	/**
	 * District filter; -1 matches the "全部/地区" entry that the area picker puts at index 0.
	 */
	int areaId = -1;
	String searchName = "";
	/**
	 * When true, loadList shows the loading toast and clears searchName even if the list already
	 * holds rows.
	 */
	boolean needReset = false;
	int sortIndex = 0;
	int areaIndex = 0;
	ClassSelectPopup classPopup = null;
	DropdownListPopup areaPopup = null;
	ShopListAdapter listAdapter = null;
	public ArrayList<BaiduPublicModel> publicModels = new ArrayList<BaiduPublicModel>();
	public BaiduPlaceListAdapter publicAdapter = null;
	public boolean isBaiduMode = false;
	public boolean isLoading = false;
	TextView locatingText;
	TextView locationText;
	LayoutInflater inflater = null;
	PopupWindow phonePopup = null;

	/**
	 * Sort order sent as OrderByType: tab one sets 3 and tab two sets 1.
	 */
	int orderType = 1;

	// 定位信息
	BDLocation location = null;

	String province;

	String address;

	/**
	 * Builds a city-mode request ("city", page size 10) from the arguments plus the orderType,
	 * hasAd and pageIndex fields, so set those first. Coordinates are sent as strings, and only
	 * when the application has a geo point; otherwise they stay unset.
	 */
	private ListForAPICondition createCondition(int classId, int cityId,
			int cityAreaId, int distance, String comName) {
		ListForAPICondition c = new ListForAPICondition();
		GeoPointModel geo = application.getGeoPoint();
		c.setClassID(classId);
		c.setCityID(cityId);
		c.setCityAreaID(cityAreaId);
		c.setDistence(distance);
		c.setComName(comName);
		c.setAct("city");
		c.OrderByType = orderType;
		c.havAD = hasAd;
		if (geo != null) {
			c.setLoc_latitude("" + geo.getLatitude());
			c.setLoc_longitude("" + geo.getLongitude());
		}
		c.setPageindex(pageIndex);
		c.setPagesize(10);
		return c;
	}

	/**
	 * Builds a nearby request ("round") with a fixed distance of 10000, the current searchName and
	 * numeric coordinates. The city name comes from the "NowCityName" preference and is set only
	 * when it is non-empty.
	 */
	private SearchBaiduPublicModel createBaiduCondition(int classId) {
		SearchBaiduPublicModel c = new SearchBaiduPublicModel();
		GeoPointModel geo = application.getGeoPoint();
		if (geo != null) {
			c.setLoc_latitude(geo.getLatitude());
			c.setLoc_longitude(geo.getLongitude());
		}
		String nowCityName = PrefsUtil.getString(CommList.this, "NowCityName");// 获取当前城市定位
		if (nowCityName != null && !nowCityName.equals("")) {
			c.setCityName(nowCityName);
		}
		c.setClassID(classId);
		c.setPageindex(pageIndex);
		c.setPagesize(10);
		c.setDistence(10000);
		c.setAct("round");
		c.setComName(searchName);
		return c;
	}

	/**
	 * Starts CommListLoadThread with a CommListHandler callback. isLoading is set before the
	 * thread starts, so the class picker is blocked at once. A null condition does nothing.
	 */
	private void loadList(ListForAPICondition c) {
		if (c != null) {
			// The condition already holds comName, so clearing searchName here affects only later
			// requests. Example: after searching "abc", needReset is true, the request carries
			// "abc", and searchName then becomes "".
			if ((!loading && commList.size() == 0) || needReset) {
				searchName = "";
				ToastUtil.showLoadingToast(this, "正在加载,请稍候...");
			}
			CommListHandler callback = new CommListHandler(this);

			isLoading = true;
			CommListLoadThread thread = new CommListLoadThread(this, c,
					callback);
			thread.start();
		}
	}

	/**
	 * Nearby counterpart of loadList, using SearchPublicThread and CommListUpdateHandler. It has
	 * no reset clause and leaves searchName untouched.
	 */
	private void loadBaiduList(SearchBaiduPublicModel c) {
		if (!loading && publicModels.size() == 0) {
			ToastUtil.showLoadingToast(this, "正在加载,请稍候...");
		}
		isLoading = true;
		CommListUpdateHandler callback = new CommListUpdateHandler(this);
		SearchPublicThread thread = new SearchPublicThread(this, c, callback);
		thread.start();
	}

	/**
	 * Sign value of the search request: the stored auto-login key, as other calls send in sign.
	 */
	final String getUserToken() {
		return AppState.getAutoLoginParam(this);
	}

	final void updateTitle() {
		titleView.setText(classModel.getClassName());
	}

	/**
	 * Inflates a fresh layout on each call, but creates the PopupWindow only once and swaps the
	 * content in with setContentView. It saves the model and its number in selectedModel and
	 * telephone, which the btn_login_phone_call case in onClick later dials.
	 */
	public final void showPhonePopup(BaiduPublicModel model) {
		View layout = inflater.inflate(R.layout.login_phone_popup, null);
		Button phoneButton = (Button) layout
				.findViewById(R.id.btn_login_phone_call);
		Button navigateButton = (Button) layout
				.findViewById(R.id.btn_login_phone_navigate);
		selectedModel = model;
		telephone = model.getTelephone();
		if (telephone != null && !telephone.equals("")) {
			phoneButton.setText("拨号：" + telephone);
		} else {
			// Without a number, only the navigate button is left.
			phoneButton.setVisibility(View.GONE);
		}

		navigateButton.setOnClickListener(new NavigateClickListener(this,
				model));
		if (phonePopup == null) {
			phonePopup = new PopupWindow(layout,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
					true);
			phonePopup.setAnimationStyle(R.style.PopupAnimation);
			// A background drawable lets the focusable popup be dismissed by an outside touch or
			// by Back.
			phonePopup.setBackgroundDrawable(new ColorDrawable());
		}
		phonePopup.setContentView(layout);

		phonePopup.showAtLocation((View) this.findViewById(R.id.comm_mainfoot),
				Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Chooses the mode from signId, which is parsed with a default of 0. For example, "2" with
	 * canSearchNearby() true gives nearby mode, while "abc" gives 0 and so city mode. Nearby mode
	 * hides the bottom bar, which holds the search button.
	 */
	public final void showClass(ClassModel c) {
		loading = false;
		int signId = ConvertUtils.parseIntOrDefault(c.getSignID(), 0);
		if (2 == signId && application.canSearchNearby()) {
			isBaiduMode = true;
			bottomLayout.setVisibility(View.GONE);
			SearchBaiduPublicModel model = createBaiduCondition(c.getClassID());
			if (model == null) {
				ToastUtil.showToast(this, "暂未定位到城市,请稍后再试");
			} else {
				listView.setOnItemClickListener(baiduItemClickListener);
				listView.setRefreshListener(baiduLoadListener);
				loadBaiduList(model);
			}
		} else {
			isBaiduMode = false;
			bottomLayout.setVisibility(View.VISIBLE);
			listView.setOnItemClickListener(listItemClickListener);
			listView.setRefreshListener(listLoadListener);
			// getAreaId() fills the city argument, while the areaId field is the district.
			ListForAPICondition cdt = createCondition(c.getClassID(),
					this.getAreaId(), areaId, distance, searchName);
			loadList(cdt);
		}
	}

	/**
	 * Rebuilds the city-mode request from the current fields and loads it, like the city branch of
	 * showClass but without changing listeners or bottomLayout.
	 */
	public final void reloadList() {
		int classId = classModel.getClassID();
		int cityId = getAreaId();
		int areaId = this.areaId;
		int distance = this.distance;
		ClassModel classModel = this.classModel;
		String comName = this.searchName;
		ListForAPICondition c = createCondition(classId, cityId, areaId,
				distance, comName);
		loadList(c);
	}

	/**
	 * Builds the same request as createCondition, field for field, inline.
	 */
	public final void refreshList() {
		ListForAPICondition c = new ListForAPICondition();
		GeoPointModel geo = application.getGeoPoint();
		c.setClassID(classModel.getClassID());
		c.setCityID(getAreaId());
		c.setCityAreaID(areaId);
		c.setDistence(distance);
		c.setComName(searchName);
		c.setAct("city");
		c.setOrderByType(orderType);
		c.havAD = hasAd;
		if (geo != null) {
			c.setLoc_latitude("" + geo.getLatitude());
			c.setLoc_longitude("" + geo.getLongitude());
		}
		c.setPageindex(pageIndex);
		c.setPagesize(10);
		loadList(c);
	}

	public final void reloadBaiduList() {
		SearchBaiduPublicModel model = createBaiduCondition(classModel
				.getClassID());
		// A latitude of zero or below is treated as having no location fix yet.
		if (model.getLoc_latitude() <= 0) {
			ToastUtil.showToast(this, "暂未定位到城市,请稍后再试");
		} else {
			loadBaiduList(model);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 3 is the SearchComm screen started from onClick; its "searchcomname" extra
		// replaces the search text. The list reloads from page 1 only when that extra is non-null.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 3:
				searchName = data.getStringExtra("searchcomname");
				needReset = true;
				loading = true;
				if (searchName != null) {
					pageIndex = 1;
					showClass(classModel);
				}
				break;
			default:
				break;
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_list_back:
			finish();
			break;
		case R.id.btn_addclass: {
			// The class picker stays closed while a load is running.
			if (isLoading) {
				ToastUtil.showToast(CommList.this, "正在获取数据，请稍后选择");
				break;
			}
			classPopup = new ClassSelectPopup(this, classItemClickListener,
					false);
			classPopup.showAsDropDown(findViewById(R.id.btn_addclass));
		}
			break;
		// Tab one sorts with orderType 3 and includes ads. Both backing lists are cleared and the
		// adapter is reapplied for the class's mode (signId default 1 here) before reloading from
		// page 1.
		case R.id.comm_listtab1:
			orderType = 3;
			pageIndex = 1;
			tabOne.setBackgroundResource(R.color.tab_select);
			tabTwo.setBackgroundResource(R.color.tab_nor);
			hasAd = 1;
			commList.clear();
			publicModels.clear();
			int signId = ConvertUtils.parseIntOrDefault(classModel.getSignID(),
					1);
			if (signId == 2 && application.canSearchNearby()) {
				listView.applyAdapter(publicAdapter);
			} else {
				listView.applyAdapter(listAdapter);
			}
			showClass(classModel);
			break;
		// Tab two works like tab one, but uses orderType 1 and no ads.
		case R.id.comm_listtab2:
			orderType = 1;
			if (isLoading) {
				ToastUtil.showToast(CommList.this, "正在获取数据，请稍后选择");
			}
			pageIndex = 1;
			tabOne.setBackgroundResource(R.color.tab_nor);
			tabTwo.setBackgroundResource(R.color.tab_select);
			hasAd = 0;
			commList.clear();
			publicModels.clear();
			int signId2 = ConvertUtils.parseIntOrDefault(classModel.getSignID(),
					1);
			if (signId2 == 2 && application.canSearchNearby()) {
				listView.applyAdapter(publicAdapter);
			} else {
				listView.applyAdapter(listAdapter);
			}
			showClass(classModel);
			break;
		case R.id.area_pop_map_btn:
			// Hands the current commList to AppState so the map screen gets the same shops, and
			// passes the current filters and title as extras.
			if (NetworkUtil.isNetworkAvailable(this)) {
				Intent intent = new Intent(CommList.this, MapViewActivity.class);
				intent.putExtra("mapview_city", cityId);
				intent.putExtra("mapview_areaid", areaId);
				intent.putExtra("mapview_distance", distance);
				intent.putExtra("mapview_title", titleView.getText().toString());
				intent.putExtra("mapview_class", classModel);
				AppState.setCommList(commList);
				startActivity(intent);
			}
			break;
		case R.id.area_pop_sort_layout:
			String[] sorts = this.getResources().getStringArray(
					R.array.area_pop_sort);
			StringArrayAdapter adapter = new StringArrayAdapter(this, sorts);
			// sortIndex keeps the current choice highlighted when the popup reopens.
			adapter.setSelectedPosition(sortIndex);
			sortPopup = new ListSelectPopup(this, adapter, new SortItemClickListener(this));
			int[] loc = new int[2];
			sortAnchor.getLocationOnScreen(loc);
			sortPopup.showAsDropDown(findViewById(R.id.area_pop_area_tv));
			break;
		case R.id.area_pop_area_layout:
			// Works on a copy, so inserting the "all" entry (ID -1) at index 0 leaves districtList
			// unchanged; areaIndex indexes this extended list.
			List<AreaModel> areas = new ArrayList<AreaModel>(districtList);
			AreaModel all = new AreaModel();
			all.setAreaName("全部/地区");
			all.setAreaID(-1);
			areas.add(0, all);
			AreaListAdapter areaAdapter = new AreaListAdapter(this, areas);
			areaPopup = new DropdownListPopup(this, areaAdapter, areaIndex, new AreaPickListener(this, areas));
			areaPopup.showAsDropDown(findViewById(R.id.area_pop_area_tv));
			break;
		case R.id.btn_login_phone_call:
			if (phonePopup != null) {
				phonePopup.dismiss();
			}
			// Dials the number saved by showPhonePopup after closing its popup.
			CommonUtils.callPhone(this, telephone);
			break;
		case R.id.comm_bottom_searchbutton:
			Intent i2 = new Intent(this, SearchComm.class);
			// Request code 3 is the one handled in onActivityResult.
			startActivityForResult(i2, 3);
			break;
		default:
			break;
		}

	}

	/**
	 * Registered at the end of onCreate and unregistered in onDestroy.
	 */
	HSHApplication.MyBroadcastReceiver networkReceiver;
	String telephone = null;
	BaiduPublicModel selectedModel = null;

	private AbsListView.OnScrollListener scrollListener = new CommListScrollListener(
			this);

	// 列表下拉刷新监听
	private ActionCallback listLoadListener = new ResetRefreshCallback(this);

	// 百度列表下拉刷新监听
	private ActionCallback baiduLoadListener = new ReloadRefreshCallback(this);

	// 列表项点击监听
	private AdapterView.OnItemClickListener listItemClickListener = new CommItemClickListener(
			this);

	// 百度列表项点击监听
	private AdapterView.OnItemClickListener baiduItemClickListener = new BaiduItemClickListener(
			this);

	private AdapterView.OnItemClickListener classItemClickListener = new ClassItemClickListener(
			this);

	/**
	 * Run on a new thread from onCreate when the application has no location yet.
	 */
	public Runnable locationRunnable = new LocationUpdateRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comm_list);
		tabOne = (TextView) findViewById(R.id.comm_listtab1);
		tabTwo = (TextView) findViewById(R.id.comm_listtab2);

		handler = new Handler();

		application = (HSHApplication) getApplication();
		// Location updates start here, stop in onPause and start again in onRestart.
		HSHApplication.startLocation();

		classModel = (ClassModel) getIntent().getSerializableExtra("fenlei");
		// Returning here skips the receiver registration, which is why onDestroy checks
		// networkReceiver for null.
		if (classModel == null) {
			this.finish();
			return;
		}
		updateTitle();

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		searchButton = (Button) findViewById(R.id.comm_bottom_searchbutton);
		// Background alpha 200 of 255, so the button is partly see-through.
		searchButton.getBackground().setAlpha(200);
		listView.setOnItemClickListener(listItemClickListener);
		listView.setRefreshListener(listLoadListener);
		listView.setOnScrollListener(scrollListener);

		// 增加顶部定位区域
		View locationView = inflater.inflate(R.layout.list_location_area_view,
				null);
		locatingText = (TextView) locationView
				.findViewById(R.id.list_location_locating);
		locationText = (TextView) locationView
				.findViewById(R.id.list_location_text);
		// The location area scrolls with the list as its first row.
		listView.addHeaderView(locationView);
		listView.addFooterView(headerView);

		publicAdapter = new BaiduPlaceListAdapter(this, publicModels);
		listAdapter = new ShopListAdapter(this, commList);
		// Same mode test as showClass; the adapter must match the mode before the first load.
		int signId = ConvertUtils.parseIntOrDefault(classModel.getSignID(), 1);
		if (signId == 2 && application.canSearchNearby()) {
			listView.applyAdapter(publicAdapter);
		} else {
			listView.applyAdapter(listAdapter);
		}

		locationText.setVisibility(View.GONE);
		locatingText.setVisibility(View.VISIBLE);
		loadDistricts();

		if (hasAd == 0) {
			tabOne.setBackgroundResource(R.color.tab_nor);
			tabTwo.setBackgroundResource(R.color.tab_select);
		}
		if (classModel.ClassID == 51) {
			hasAd = 0;
			tabOne.setBackgroundResource(R.color.tab_nor);
			tabTwo.setBackgroundResource(R.color.tab_select);
		}
		// With a known location, the province is removed from the address. For example, province
		// "P" and address "P City Road" show " City Road". A missing province or address shows
		// "定位失败".
		location = application.location;
		if (location == null) {
			new Thread(locationRunnable).start();
		} else {
			// 获取城市
			province = location.getProvince();
			address = location.getAddrStr();
			if (province != null && address != null && !"".equals(address)) {
				address = address.replace(province, "");
				locationText.setText("" + address);
			} else {
				locationText.setText("定位失败");
			}

			locatingText.setVisibility(View.GONE);
			locationText.setVisibility(View.VISIBLE);

		}

		// First load, after the adapter and tab state are set.
		showClass(classModel);

		// 监听网络状态
		IntentFilter networkFilter = new IntentFilter();
		networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.networkReceiver = new HSHApplication.MyBroadcastReceiver();
		this.registerReceiver(this.networkReceiver, networkFilter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when onCreate finished early without registering.
		if (this.networkReceiver != null) {
			this.unregisterReceiver(this.networkReceiver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (application != null) {
			HSHApplication.stopLocation();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		HSHApplication.startLocation();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
