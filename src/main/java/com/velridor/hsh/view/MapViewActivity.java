/*
 * Shows the merchants of one class as map markers. onCreate reads the class, city, area and
 * distance from the intent, finishes when no class was passed, marks the matching area, sets up
 * the map and geocodes the selected city. Either MapViewSearchListener or onCreate itself then
 * draws the rows cached in AppState or starts a search. searchNearby picks a Baidu place task or a
 * server list task, and buildCondition builds the query from the filters and a centre point. The
 * filter popups built in onClick report choices through listener classes that read and set this
 * screen's package-private fields and call its methods.
 */
package com.velridor.hsh.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.adapter.AreaListAdapter;
import com.velridor.adapter.SubClassListAdapter;
import com.velridor.adapter.StringArrayAdapter;
import com.velridor.application.NetworkErrorListener;
import com.velridor.base.CommItemOverlay;
import com.velridor.base.DropdownListPopup;
import com.velridor.base.ListSelectPopup;
import com.velridor.database.ServeClassOperation;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.AreaModel;
import com.velridor.model.ClassModel;
import com.velridor.model.CommModel;
import com.velridor.model.GeoPointModel;
import com.velridor.model.ListForAPICondition;
import com.velridor.model.SearchBaiduPublicModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ConvertUtils;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Map form of CommList: one marker per merchant of a class, with area, distance and class filters.
 * With the list toggle on, a touch on the map searches around the touched point.
 */
public class MapViewActivity extends ListBaseActivity {
	/**
	 * These fields are filled by view injection once setContentView runs, so onCreate may only use
	 * them after that call.
	 */
	@InjectView(R.id.map_mapView_ser) MapView mapView;
	@InjectView(R.id.mapview_can_yin_list_title) TextView titleText;
	@InjectView(R.id.mapview_area_tv) TextView filterButton;
	@InjectView(R.id.mapview_sort_tv) TextView sortButton;
	@InjectView(R.id.mapview_list_model) ImageView toggleImage;

	MKSearch search;
	/**
	 * First choice of centre in buildCondition, ahead of my location.
	 */
	GeoPoint centerPoint;
	/**
	 * Last fallback centre in buildCondition, used when there is neither a centre point nor an app
	 * location.
	 */
	GeoPoint userLocation;
	/** Rows handed over by CommList through AppState; drawn once the city is geocoded. */
	List cachedClasses;
	ClassModel selectedClass;
	/**
	 * Child classes of parent "1", loaded from the database on first need and shared with
	 * MapClassItemClickListener.
	 */
	ArrayList<ClassModel> childClasses;
	ListForAPICondition condition;
	CommItemOverlay commOverlay;
	/**
	 * cityId, areaId and distance are -1 when their intent extras are missing.
	 */
	int cityId;
	int areaId;
	int distance;
	int pageIndex = 1;
	/**
	 * 0 is the "all" row of the area popup; district i is row i + 1.
	 */
	int areaIndex = 0;
	int sortIndex = 0;
	boolean toggleState = false;
	DropdownListPopup areaPopup;
	ListSelectPopup sortPopup;
	ListSelectPopup filterPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_view);
		// Returning after finish is needed because the code below reads selectedClass.
		selectedClass = (ClassModel) getIntent().getSerializableExtra("mapview_class");
		if (selectedClass == null) {
			finish();
			return;
		}
		cityId = getIntent().getIntExtra("mapview_city", -1);
		areaId = getIntent().getIntExtra("mapview_areaid", -1);
		distance = getIntent().getIntExtra("mapview_distance", -1);
		titleText.setText(getIntent().getStringExtra("mapview_title"));
		cachedClasses = AppState.getCommList();
		// The toggle state lives in the image tag: "n" is off and "y" is on, as read by
		// isToggleOn.
		toggleImage.setTag("n");

		// Area list as in CommList: index 0 is "all", district i is index i + 1.
		loadDistricts();
		// The loop does not stop at a match: for areaId 7 at district 2, areaIndex becomes 3 and
		// the button shows that name. With no match, areaIndex stays 0.
		for (int i = 0; i < districtList.size(); i++) {
			if (districtList.get(i).getAreaID() == areaId) {
				areaIndex = i + 1;
				filterButton.setText(districtList.get(i).getAreaName());
			}
		}

		// The application's map manager is created here only when it is missing, so the search
		// below has an engine to init with.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getApplication());
			app.mapManager.init("YOUR_BAIDU_MAP_KEY", new NetworkErrorListener());
		}
		mapView.setBuiltInZoomControls(false);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(15);
		mapView.setOnTouchListener(new MapTouchListener(this));

		// MapViewSearchListener centres the map on the geocoded city and then draws or searches.
		search = new MKSearch();
		search.init(app.mapManager, new MapViewSearchListener(this));
		AreaModel area = AppState.getSelectedArea();
		String city = area != null ? area.getAreaName() : PrefsUtil.getString(this, "city");
		// A non-zero return is taken to mean that no geocode request was sent, so no search
		// listener callback will arrive.
		if (search.geocode(city, city) != 0) {
			// No city to geocode: draw or search as MapViewSearchListener would.
			if (cachedClasses != null && cachedClasses.size() > 0)
				showOverlays(cachedClasses);
			else
				searchNearby(selectedClass, buildCondition(selectedClass.getClassID(), getAreaId(), areaId, distance, pageIndex));
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mapview_canyin_back:
			finish();
			break;
		case R.id.mapview_list_model:
			// Flips the tag and swaps the icon to match it.
			boolean on = !isToggleOn();
			toggleImage.setTag(on ? "y" : "n");
			toggleImage.setImageResource(on ? R.drawable.immageicon_show_list_on : R.drawable.immageicon_show_list_off);
			break;
		case R.id.mapview_area_tv:
			// Copied so that putting the "all" row at index 0 leaves districtList as it is and
			// keeps area rows one index higher, matching areaIndex.
			List<AreaModel> areas = new ArrayList<AreaModel>(districtList);
			AreaModel all = new AreaModel();
			all.setAreaName("全部/地区");
			all.setAreaID(-1);
			areas.add(0, all);
			// areaIndex marks the selected row in the popup.
			areaPopup = new DropdownListPopup(this, new AreaListAdapter(this, areas), areaIndex,
					new MapAreaItemClickListener(this, areas));
			areaPopup.showAsDropDown(v);
			break;
		case R.id.mapview_sort_tv:
			StringArrayAdapter adapter = new StringArrayAdapter(this, getResources().getStringArray(R.array.map_of_distance));
			// sortIndex marks the selected distance row.
			adapter.setSelectedPosition(sortIndex);
			sortPopup = new ListSelectPopup(this, adapter, new MapFilterItemClickListener(this));
			sortPopup.showAsDropDown(v);
			break;
		case R.id.mapview_tv_select_buss:
			// Same lazy cache as the class item listener; if the query returns null, no popup is
			// shown.
			if (childClasses == null)
				childClasses = ServeClassOperation.getInstance(this).queryChildClasses("1");
			if (childClasses != null) {
				filterPopup = new ListSelectPopup(this, new SubClassListAdapter(this, childClasses),
						new MapClassItemClickListener(this));
				filterPopup.showAsDropDown(v);
			}
			break;
		default:
			break;
		}
	}

	boolean isToggleOn() {
		// Calling equals on the constant gives false for a null tag instead of failing.
		return "y".equals(toggleImage.getTag());
	}

	/** Public-service classes (sign id 2) are searched as Baidu places, the others on the server. */
	void searchNearby(ClassModel classModel, ListForAPICondition c) {
		// Saved before the search starts, so later searches can reuse the chosen class.
		selectedClass = classModel;
		ToastUtil.showLoading(this, "正在加载,请稍候...");
		// The sign id is parsed with a default of 0, so a missing or non-numeric id goes to the
		// server search; "2" goes to Baidu only while the setting allows it.
		if (ConvertUtils.parseIntOrDefault(classModel.getSignID(), 0) == 2 && app.canSearchNearby()) {
			SearchBaiduPublicModel m = new SearchBaiduPublicModel();
			m.setAct("round");
			m.setCityName(PrefsUtil.getString(this, "NowCityName"));
			m.setClassID(classModel.getClassID());
			m.setClassName(classModel.getClassName());
			// A distance of 0 or less, including the -1 of a missing extra, becomes 10000.
			m.setDistence(c.getDistence() > 0 ? c.getDistence() : 10000);
			m.setLoc_latitude(CommonUtils.parseDoubleSafe(c.getLoc_latitude()));
			m.setLoc_longitude(CommonUtils.parseDoubleSafe(c.getLoc_longitude()));
			m.setPageindex(c.getPageindex());
			m.setPagesize(c.getPagesize());
			new BaiduPlaceLoadTask(this, m).execute();
		} else {
			new ClassListLoadTask(this, c).execute();
		}
	}

	/** Searches around the touched point if any, else around my location, else the city centre. */
	ListForAPICondition buildCondition(int classId, int cityId, int cityAreaId, int distance, int pageIndex) {
		ListForAPICondition c = new ListForAPICondition();
		c.setClassID(classId);
		c.setCityID(cityId);
		c.setCityAreaID(cityAreaId);
		c.setDistence(distance);
		GeoPointModel me = app.getGeoPoint();
		// Order of precedence: touched point, then the app's latest fix, then userLocation; with
		// none of them the query has no coordinates.
		GeoPoint pt = centerPoint != null ? centerPoint : (me != null ? me.getPoint() : userLocation);
		if (pt != null) {
			// Map points hold degrees times 1,000,000, e.g. 39915000 becomes "39.915".
			c.setLoc_latitude(String.valueOf(pt.getLatitudeE6() / 1E6));
			c.setLoc_longitude(String.valueOf(pt.getLongitudeE6() / 1E6));
		}
		c.setPageindex(pageIndex);
		c.setPagesize(20);
		return c;
	}

	void saveCondition(ListForAPICondition c) {
		condition = c;
	}

	/** One marker per model with coordinates; the bubble opens its detail or its route. */
	void showOverlays(List list) {
		// Old markers are cleared first, so results never pile up across searches.
		clearMapMarkers();
		List<OverlayItem> items = new ArrayList<OverlayItem>();
		List<CommModel> models = new ArrayList<CommModel>();
		for (Object o : list) {
			// Every element must be a CommModel; models without a map point are skipped.
			CommModel model = (CommModel) o;
			GeoPoint pt = toGeoPoint(model);
			if (pt != null) {
				items.add(new OverlayItem(pt, model.getComName(), model.getBAdress()));
				models.add(model);
			}
		}
		// With no marker, the map is refreshed to show the cleared state and commOverlay stays
		// null.
		if (items.size() == 0) {
			ToastUtil.showToast(this, "抱歉,没有找到结果");
			mapView.refresh();
			return;
		}
		Drawable marker = getResources().getDrawable(R.drawable.icon_marka);
		// A drawable with no bounds draws nothing, so its own size is set before use.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		commOverlay = new CommItemOverlay(marker, this, mapView, titleText.getText().toString(), items, models);
		mapView.getOverlays().add(commOverlay);
		mapView.refresh();
	}

	void handleMapData(ArrayList<CommModel> places) {
		showOverlays(places);
	}

	void clearMapMarkers() {
		if (commOverlay != null) {
			// The overlay's bubble view is a child of the map view and must be removed separately
			// from the overlays.
			mapView.removeView(commOverlay.getInfoView());
			commOverlay = null;
		}
		mapView.getOverlays().clear();
		mapView.refresh();
	}

	/** Runs before each server search (off the UI thread): without a city from CommList, the chosen area's. */
	static void prepareSearch(MapViewActivity a) {
		// Any cityId of 0 or less, including the -1 default, is replaced.
		if (a.cityId <= 0)
			a.cityId = a.getAreaId();
	}

	static String getQueryCityId(MapViewActivity a) {
		return String.valueOf(a.cityId);
	}

	@Override
	protected void onResume() {
		// The map view is told of each lifecycle step so it can resume and pause along with the
		// screen.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed before the activity to release its resources.
		if (mapView != null)
			mapView.destroy();
		super.onDestroy();
	}
}
