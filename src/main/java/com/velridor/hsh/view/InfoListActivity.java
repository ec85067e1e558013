/*
 * Shows a paged list of discount activities filtered by type, class, district and sort order, with
 * a sort popup and a district dropdown opened from onClick. Each load copies the current filter
 * fields and a location into the shared searchCondition in buildSearchCondition, then loadData
 * runs an InfoListSearchThread that reports back through an InfoListHandler. Listeners, runnables
 * and callbacks are separate classes that receive the activity; static helpers such as loadDataFor
 * and showClassName let them reach its private members. onCreate reads typeID, classID and title
 * from the intent before it builds the list and requests the first page.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.adapter.AdListAdapter;
import com.velridor.adapter.AreaListAdapter;
import com.velridor.adapter.StringArrayAdapter;
import com.velridor.base.ActionCallback;
import com.velridor.base.ClassSelectPopup;
import com.velridor.base.DropdownListPopup;
import com.velridor.base.ListSelectPopup;
import com.velridor.base.MyListView;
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

public class InfoListActivity extends ListBaseActivity {

	TextView footerText, headerText2; Handler handler;

	/**
	 * cityAreaId -1 and areaIndex 0 match the 全部/地区 entry with ID -1 that is inserted at index 0
	 * of the district dropdown.
	 */
	int pageIndex = 1, defaultType = 3, cityAreaId = -1, orderBy = 1, sortIndex = 0, areaIndex = 0;
	ArrayList<ADInfoModelForList> dataList = new ArrayList<ADInfoModelForList>();
	AdListAdapter adapter = null;
	int radius = 120;

	ADSearchCondition searchCondition = new ADSearchCondition();
	Context context = this;
	public boolean refreshing = false; GeoPoint geoPoint;
	ClassSelectPopup dropDownHelper = null; ListSelectPopup popupWindow; ClassModel classModel;
	
	/* 过滤条件 */
	int classId = -1; public int typeId = 3; boolean hasFilter = false;
	private String title = "优惠活动";
	@InjectView(R.id.list_title) TextView titleText; 
	private ImageView topImage;
	@InjectView(R.id.list_view) MyListView listView;
	@InjectView(R.id.text_immediate_appoint) TextView filterButton;
	@InjectView(R.id.text_sort) TextView sortText;
	@InjectView(R.id.empty_image) ImageView emptyImage;

	public void onClick(View view) { 
		switch(view.getId()){
		case R.id.title_widget_back: // 返回
			finish();
			break;
		case R.id.btn_sort: // 排序按钮
			String[] dataSource = getResources().getStringArray(R.array.sort_array);
			StringArrayAdapter adapter = new StringArrayAdapter(this,
					dataSource);
			adapter.setSelectedPosition(sortIndex - 1); // 显示选择指示图标
			popupWindow = new ListSelectPopup(this, adapter, new InfoListSortClickListener(this, dataSource));
			int[] dropLoc = new int[2];
			sortText.getLocationOnScreen(dropLoc);
			popupWindow.showAsDropDown(findViewById(R.id.text_immediate_appoint));
			break;
		case R.id.btn_area: // 所有城区
			// districtList is copied so that inserting the 全部/地区 entry does not change the shared
			// list.
			List<AreaModel> listTemp = new ArrayList<AreaModel>(districtList);
			AreaModel nullModel = new AreaModel();
			nullModel.setAreaName("全部/地区");
			nullModel.setAreaID(-1);
			// Because the placeholder sits at index 0, dropdown positions are one higher than
			// positions in districtList; areaIndex is passed in as the selected row.
			listTemp.add(0, nullModel);
			AreaListAdapter areaAdapter = new AreaListAdapter(this, listTemp);
			dropDownWindow = new DropdownListPopup(this, areaAdapter, areaIndex, new InfoListAreaClickListener(this, listTemp));
			dropDownWindow.showAsDropDown(findViewById(R.id.text_immediate_appoint));
			break;
		}
	}
	DropdownListPopup dropDownWindow = null; // 城区选择窗口

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_list);
		// 获取页面参数类型ID
		typeId = getIntent().getIntExtra("typeID", 3);
		classId = getIntent().getIntExtra("classID", -1); // 分类ID
		title = getIntent().getStringExtra("title");

		topImage = (ImageView) findViewById(R.id.image_refresh);
		topImage.setVisibility(View.VISIBLE);
		titleText.setOnClickListener(new InfoListDropdownClickListener(this));

		emptyImage.setVisibility(View.GONE); listView.setVisibility(View.VISIBLE);
		adapter = new AdListAdapter(this, dataList);
		adapter.setSelectedPosition(orderBy);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headerView2 = inflater.inflate(R.layout.header_location, null);
		headerText2 = (TextView) headerView2.findViewById(R.id.location_hint);
		footerText = (TextView) headerView2.findViewById(R.id.location_text);

		listView.addHeaderView(headerView2);
		// headerView here is an inherited field, distinct from the local headerView2 added as the
		// list header.
		listView.addFooterView(headerView);
		listView.setRefreshListener(scrollStateListener);
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(itemClickListener);
		listView.applyAdapter(adapter);
		sortText.setText("排序方式");
	    // 异步加载数据
		handler = new Handler();
		footerText.setVisibility(View.GONE); headerText2.setVisibility(View.VISIBLE); 
		// postTask is posted to the main thread's queue, so it runs after onCreate returns, while
		// requestList below starts a load at once.
		handler.post(postTask);
		loadDistricts();
		requestList();
		this.titleText.setText(title);
	}

	public Runnable loadTask = new InfoListDelayedRunnable(this);

	public Runnable postTask = new InfoListLocationRunnable(this);

	boolean isLoading = false;

	private AbsListView.OnScrollListener scrollListener = new InfoListScrollListener(this);
	
	/**
	 * 列表项点击
	 */
	private AdapterView.OnItemClickListener itemClickListener = new InfoListItemClickListener(this);

	private ActionCallback scrollStateListener = new InfoListRefreshCallback(this); // 上拉刷新

	/**
	 * 加载数据
	 * 
	 * @param situation
	 */
	private void loadData(ADSearchCondition situation) {
		// The progress toast appears only for the first load or when a load is already flagged, so
		// later pages load without it.
		if (dataList.size() == 0 || isLoading) {
			ToastUtil.showProgress(this, "正在加载,请稍候...");
		}
		// Re-applied on every load so the adapter reflects the orderBy in force when this search
		// starts.
		adapter.setSelectedPosition(orderBy);
		InfoListHandler searchHandler = new InfoListHandler(this);
		new InfoListSearchThread(this, searchHandler, situation).start();
	}

	/**
	 * 供外部回调类发起数据加载
	 */
	static void loadDataFor(InfoListActivity activity, ADSearchCondition situation) {
		activity.loadData(situation);
	}

	/**
	 * 标题显示当前分类名称
	 */
	static void showClassName(InfoListActivity activity) {
		activity.titleText.setText(activity.classModel.getClassName());
	}

	/**
	 * 请求优惠圈活动列表
	 */
	final void requestList() {
		loadData(buildSearchCondition());
	}

	/**
	 * 创建搜索条件对象
	 * 
	 * @return
	 */
	final ADSearchCondition buildSearchCondition() {
		searchCondition.TypeID = typeId;
		searchCondition.ClassID = classId;
		searchCondition.UID = AppState.getUserId(this) + "";

		searchCondition.CityID = getAreaId();
		searchCondition.CityAreaID = cityAreaId;
		searchCondition.OrderByEnum = orderBy;
		GeoPointModel currentGeoPoint = app.getGeoPoint();
		// A geoPoint held by this activity takes precedence over the application's position; with
		// neither, the coordinates keep whatever the shared condition held before.
		if (geoPoint != null) {
			// Baidu GeoPoint stores microdegrees, so 39915000 / 1E6 gives 39.915 degrees.
			searchCondition.Loc_latitude = geoPoint.getLatitudeE6() / 1E6;
			searchCondition.Loc_longitude = geoPoint.getLongitudeE6() / 1E6;
		} else if (currentGeoPoint != null) {
			searchCondition.Loc_latitude = currentGeoPoint.getLatitude();
			searchCondition.Loc_longitude = currentGeoPoint.getLongitude();
		}
		// Ten rows per page, with pageIndex choosing which page is requested.
		searchCondition.setPagesize(10);
		searchCondition.setPageindex(pageIndex);
		return searchCondition;
	}

	/**
	 * 列表项切换
	 */
	AdapterView.OnItemClickListener filterItemClickListener = new InfoListClassClickListener(this);
}
