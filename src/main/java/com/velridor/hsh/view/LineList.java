/*
 * Shows route plans from the user's location to a destination taken from the launching intent. The
 * user can switch between bus, walk and drive modes, pick a new start on a map, or swap start and
 * end. onCreate builds the start and end nodes, registers the search listener and calls
 * searchRoute, which shows a loader, sends the search for the current type and updates the mode
 * buttons. Each mode keeps its own adapter: a non-null adapter is shown again without a new
 * search. Changing either endpoint nulls all three adapters, so the next choice searches afresh.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.adapter.RoutePlanAdapter;
import com.velridor.adapter.TransitRouteAdapter;
import com.velridor.application.HSHApplication;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.DaoHangParamModel;
import com.velridor.model.GeoPointModel;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class LineList extends BaseActivity {
	/**
	 * Created in onCreate only when a location is known, so it stays null otherwise.
	 */
	MKSearch search = null;
	MKSearchListener searchListener = new LineListSearchListener(this);
    
	//各种导航模式适配器
    RoutePlanAdapter driveAdapter, walkAdapter;
    TransitRouteAdapter busAdapter;
    
    //由intent传入的导航参数模型
    DaoHangParamModel paramModel;

    /**定义需要存储的值**/
    
    MKPlanNode startNode, endNode;
    /*****************/
    //线路列表Activity mode
    public static int MODE_BUS = 1;
    public static int MODE_DRIVE = 2;
    public static int MODE_WALK = 3;
    
	@InjectView(R.id.btn_route_bus) private ImageView busButton;
	@InjectView(R.id.btn_route_drive) private ImageView driveButton;
	@InjectView(R.id.btn_route_walk) private ImageView walkButton;
 
	//select start or end location
	@InjectView(R.id.btn_start) private TextView startText;
	@InjectView(R.id.btn_end) private TextView endText;
	
	//show location icon
	@InjectView(R.id.route_image_location) private ImageView locationIcon;
	//update ui
	@InjectView(R.id.route_listview) ListView routeList;
	
	
    AdapterView.OnItemClickListener busClickListener = new TransitPlanClickListener(this);	
    AdapterView.OnItemClickListener walkClickListener = new WalkingPlanClickListener(this);
    AdapterView.OnItemClickListener driveClickListener = new DrivingPlanClickListener(this);
    
    /**
     * Toggle mode buttons (bus, drive, walk).
     * @param bus Whether bus mode button is checked.
     * @param walk Whether walk mode button is checked.
     * @param drive Whether drive mode button is checked.
     */
    private void updateModeButtons(boolean bus, boolean walk, boolean drive) {
    	if (bus) {
    		busButton.setImageResource(R.drawable.bus);
    		routeList.setOnItemClickListener(busClickListener);
    	} else busButton.setImageResource(R.drawable.no_bus);
    	
    	if (walk) {
    		walkButton.setImageResource(R.drawable.walk);
    		routeList.setOnItemClickListener(walkClickListener);
    	} else walkButton.setImageResource(R.drawable.no_walk);
    	
    	if (drive) {
    		driveButton.setImageResource(R.drawable.drive);
    		routeList.setOnItemClickListener(driveClickListener);
    	} else driveButton.setImageResource(R.drawable.no_drive);
    	
    }
	/**
	 * The mode comes from paramModel's type string, where "bus" and "walk" must match exactly. Any
	 * other value, including "dri" from the drive button or null, falls through to a driving
	 * search.
	 */
	private void searchRoute() {
		ToastUtil.showLoading(this, "正在加载路线…");
		int refused; // non-zero: no request went out, so no callback will close the loader
        if ("bus".equals(paramModel.getDaoHangType())) {
        	// Transit search is bounded to the app's current city, while walking and driving pass
        	// null cities and rely on the node coordinates alone.
        	refused = search.transitSearch(HSHApplication.city,
        			startNode, endNode);
        	updateModeButtons(true, false, false);
        }
        else if ("walk".equals(paramModel.getDaoHangType())) {
        	refused = search.walkingSearch(null, startNode, null, endNode);
        	updateModeButtons(false, true, false);
        } else {
        	updateModeButtons(false, false, true);
      	  	refused = search.drivingSearch(null, startNode, null, endNode);
        }
        if (refused != 0) {
        	ToastUtil.hideProgress();
        	ToastUtil.showToast(this, "抱歉,没有找到结果");
        	setListVisible(false, true);
        }
    }
    
    /** Show or hide listview. */
    public final void setListVisible(boolean visible, boolean showIcon) {
    	routeList.setVisibility(visible ? ListView.VISIBLE : ListView.GONE);
    	locationIcon.setVisibility(showIcon ? ListView.VISIBLE : ListView.GONE);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 3 matches the map picker started from the start button. The "Point_select"
		// extra is the GeoPointModel that picker returns on confirm.
		if (resultCode == RESULT_OK && requestCode == 3) {
			GeoPointModel model = (GeoPointModel)(data.getExtras().get("Point_select"));
			startText.setText("地图上选择的点");
			startNode.pt = model.getPoint();
			
			//reset adapter
			walkAdapter = driveAdapter = null;
			busAdapter = null;
			
			paramModel.getDaoHangType();
			searchRoute();						
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.btn_start:
			Intent intent = new Intent(this, MapSelectMyLoc.class);
			startActivityForResult(intent, 3);
			break;
		case R.id.btn_route_bus:
			paramModel.setDaoHangType("bus");
			// A null adapter means this mode has no results to reuse, so the list is hidden and a
			// search starts. Otherwise the cached adapter is reattached, and an empty one shows
			// the icon instead of the list.
			if (busAdapter == null) {
				routeList.setVisibility(ListView.GONE);
				searchRoute();
			} else {
				updateModeButtons(true, false, false);
				if (busAdapter.getCount() > 0) {
					setListVisible(true, false);
					routeList.setAdapter(busAdapter);
				} else setListVisible(false, true);
			}
			break;
		case R.id.btn_route_walk:
			paramModel.setDaoHangType("walk");
			if (walkAdapter == null) {
				routeList.setVisibility(ListView.GONE);
				searchRoute();
			} else {
				updateModeButtons(false, true, false);
				if (walkAdapter.getCount() > 0) {
					setListVisible(true, false);
					routeList.setAdapter(walkAdapter);
				} else setListVisible(false, true);
			}
			break;
		case R.id.btn_route_drive:
			// The drive type is stored as "dri", which searchRoute treats as driving because it is
			// neither "bus" nor "walk".
			paramModel.setDaoHangType("dri");
			if (driveAdapter == null) {
				routeList.setVisibility(ListView.GONE);
				searchRoute();
			} else {
				updateModeButtons(false, false, true);
				if (driveAdapter.getCount() > 0) {
					setListVisible(true, false);
					routeList.setAdapter(driveAdapter);
				} else setListVisible(false, true);
			}
			break;
		case R.id.btn_exhange:
			// The double-click guard only wraps the swap of labels and nodes; the adapter reset
			// and the new search below run on every click.
			if (!CommonUtils.isDoubleClick()) {
				String startsele = (String)startText.getText().toString();
				String endsele = (String) endText.getText().toString();
				startText.setText(endsele);
				endText.setText(startsele);
				
				MKPlanNode stnode = new MKPlanNode();
				// The nodes are swapped by reference through stnode, so startNode and endNode
				// trade objects rather than copying coordinates.
				stnode = startNode;
				startNode = endNode;
				endNode = stnode;
			}
			walkAdapter = driveAdapter = null;
			busAdapter = null;
			routeList.setVisibility(ListView.GONE);
			paramModel.getDaoHangType();
			searchRoute();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_list);

		TitleView tv = (TitleView)findViewById(R.id.w_title);
		tv.setTitle("线路导航");
		// Without the navigation model there is nothing to route to, so the activity closes before
		// any node or view state is set up.
		paramModel = (DaoHangParamModel)getIntent().getSerializableExtra("businessinfo");
		if(paramModel == null) {
			finish();
			return;
		}
		
		startNode = new MKPlanNode();
		endNode = new MKPlanNode();
		
		//if gps location  has not been selected; that mean "no location data"
		if (app.myLocation == null) {
			ToastUtil.show(this, "导航失败");
		} else {//start route search
			startNode.pt = app.myLocation.getPoint();						

			//get the target's latitude and longitude
			endNode.pt = paramModel ==  null ? null : 
				(CommonUtils.parseDoubleSafe(paramModel.getLoc_latitude()) <= 0 ? null
					: (CommonUtils.parseDoubleSafe(paramModel.getLoc_longitude()) <= 0 ? null
						: new GeoPoint((int)(CommonUtils.parseDoubleSafe(
								paramModel.getLoc_latitude()) * 1E6),
							(int)(CommonUtils.parseDoubleSafe(
									paramModel.getLoc_longitude()) * 1E6))));
			
			if (paramModel.getShortName() != null) {
				endText.setText(paramModel.getShortName());
			}
			
			//register search listener
			search = new MKSearch();
			// The listener must be bound before searchRoute runs, since search results come back
			// only through it.
			search.init(app.mapManager, searchListener);
			
			//perform search
			paramModel.getDaoHangType();
			searchRoute();
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A missing shared map manager is recreated here, before the search listener is re-bound
		// to the current manager.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this);
		}
		
		//reset search listener; no search exists when no location was available
		if (search != null) {
			search.init(app.mapManager, searchListener);
		}
	}
}
