/*
 * Shop results for a keyword and class id, built like SearchResultActivity on the same layout.
 * loadResults starts a SearchResultCommLoadThread with a new SearchResultCommHandler, both holding
 * this activity; items backs the ShopListAdapter. Scroll and click events go to
 * SearchResultCommScrollListener and SearchResultCommItemClickListener, and the activities tab
 * swaps to SearchResultActivity.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velridor.adapter.ShopListAdapter;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.model.GeoPointModel;
import com.velridor.model.ListForAPICondition;
import com.velridor.util.ToastUtil;
import com.velridor.util.AppState;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class SearchResultComm extends ListBaseActivity {
	
	MyListView listView;
	@InjectView(R.id.v_PlaceholderImage) ImageView placeholderImage;
	
	/**
	 * 1-based page number copied into the condition's pageindex; pagesize is fixed at 10.
	 */
	int pageIndex = 1;
	String keywords = null;
	/**
	 * Overwritten in onCreate by the "classid" extra; SearchComm sends its own classId field,
	 * which starts at -1.
	 */
	int classId = 1;
	List<CommModel> items = new ArrayList<CommModel>();
	ShopListAdapter adapter = null;
	
	public View footerView;
	public TextView footerText;
	public ProgressBar footerProgress;
	
	public boolean isLoading = false;
	
	boolean showProgress = true; //是否显示进度
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.SearchResult_Activitys:
			Intent serchResultActivity = new Intent(SearchResultComm.this,SearchResultActivity.class);
			serchResultActivity.putExtra("searchcomname", keywords);
			serchResultActivity.putExtra("classid", classId);
			startActivity(serchResultActivity);	
			// Finishing swaps the tab rather than stacking both result screens.
			finish();
			break;
		case R.id.ib_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.m_search_result);
		
		TitleView titleView = (TitleView)findViewById(R.id.SearchResult_TitleView);
		titleView.setTitle("搜索结果");
		
		listView = (MyListView)findViewById(R.id.SearchResult_ListView);
		
		footerView = getLayoutInflater().inflate(R.layout.m_list_footer, null);
		footerText = (TextView)footerView.findViewById(R.id.mlistFoot_loadtext);
		footerProgress = (ProgressBar)footerView.findViewById(R.id.mlistFoot_progressbar);
		listView.addFooterView(footerView);
		
		Bundle bundle = this.getIntent().getExtras();
		 
		// getSerializable works for the String put by putExtra, since String is Serializable; a
		// missing extra leaves keywords null.
		keywords = (String)bundle.getSerializable("searchcomname");
		classId = bundle.getInt("classid");
		
		adapter = new ShopListAdapter(this,items);
		listView.applyAdapter(adapter);
		
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
		
		loadResults();
	}
	
	//不再显示进度
	void disableProgress() {
		showProgress = false;
	}
	
	//搜索条件
	ListForAPICondition buildSearchCondition() {
		ListForAPICondition condition = new ListForAPICondition();
		// May be null, in which case latitude and longitude stay unset while class, city,
		// distance, name and paging are still sent.
		GeoPointModel geoPoint = app.getGeoPoint();
		condition.setClassID(classId);
		condition.setCityID(getAreaId());
		condition.setDistence(1000000);
		condition.setComName(keywords);
		condition.setAct("city");
		if (geoPoint != null) {
			// Coordinates are sent as strings made by String.valueOf.
			condition.setLoc_latitude(String.valueOf(geoPoint.getLatitude()));
			condition.setLoc_longitude(String.valueOf(geoPoint.getLongitude()));
		}
		condition.setPageindex(pageIndex);
		condition.setPagesize(10);
		return condition;
	}
	
	/**
	 * getAccount and getAccountKey expose the stored username and auto-login value from AppState
	 * to classes in this package.
	 */
	String getAccount() {
		return AppState.getUsername(this);
	}
	
	String getAccountKey() {
		return AppState.getAutoLoginParam(this);
	}
	
	//搜索
	public final void loadResults() {
		// The dialog is shown only when isLoading is false and disableProgress has not been
		// called; the load thread starts either way.
		if (!isLoading) {
			if(showProgress){
				ToastUtil.showProgressDialog(this, "正在搜索中,请稍候...");
			}
		}
		
		SearchResultCommHandler handler = new SearchResultCommHandler(this);
		
		new SearchResultCommLoadThread(this,handler).start();
	}
	
	//滚动
	private AbsListView.OnScrollListener scrollListener = new SearchResultCommScrollListener(this);

	
	//点击
	private AdapterView.OnItemClickListener itemClickListener = new SearchResultCommItemClickListener(this);
}
