/*
 * Lists activity results for the keyword and class id from the intent extras "searchcomname" and
 * "classid". Each loadResults call starts a new SearchResultLoadThread paired with a new
 * SearchResultHandler, both holding this activity. Scrolling and item clicks go to
 * SearchResultScrollListener and SearchResultItemClickListener, and the shop tab swaps to
 * SearchResultComm with the same extras.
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

import com.velridor.adapter.ActivityAdapter;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.SearchParam;
import com.velridor.util.ToastUtil;
import com.velridor.util.AppState;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class SearchResultActivity extends ListBaseActivity {
	
	MyListView listView;
	@InjectView(R.id.v_PlaceholderImage) ImageView placeholderImage;
	
	/**
	 * 1-based page number placed in SearchParam.PIndex; page size is fixed at 10.
	 */
	int pageIndex = 1;
	String keywords = null;
	/**
	 * Defaults to 1, but onCreate overwrites it with the "classid" extra, which Bundle.getInt
	 * reports as 0 when absent.
	 */
	int classId = 1;
	
	ArrayList<ADInfoModelForList> adList = new ArrayList<ADInfoModelForList>();
	ActivityAdapter adapter = null;
	
	public View footerView;
	public TextView footerText;
	public ProgressBar footerProgress;
	
	/**
	 * Only suppresses the progress dialog in loadResults; a load thread is still started while it
	 * is true.
	 */
	public boolean isLoading = false;
	
	boolean showProgress = true; //是否显示进度
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.SearchResult_Shop:
			Intent searchCommResultActivity = new Intent(SearchResultActivity.this,SearchResultComm.class);
			searchCommResultActivity.putExtra("searchcomname", keywords);
			searchCommResultActivity.putExtra("classid", classId);
			startActivity(searchCommResultActivity);	
			// Finishing here makes the two result tabs replace each other instead of stacking on
			// the back stack.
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
		// This screen marks the activities tab selected and the shop tab unselected; both result
		// screens share the m_search_result layout.
		findViewById(R.id.SearchResult_Activitys).setBackgroundResource(R.drawable.search_seledtline);
		findViewById(R.id.SearchResult_Shop).setBackgroundResource(R.drawable.search_unseledtline);
		
		listView = (MyListView)findViewById(R.id.SearchResult_ListView);
		
		footerView = getLayoutInflater().inflate(R.layout.m_list_footer, null);
		footerText = (TextView)footerView.findViewById(R.id.mlistFoot_loadtext);
		footerProgress = (ProgressBar)footerView.findViewById(R.id.mlistFoot_progressbar);
		listView.addFooterView(footerView);
		
		Bundle bundle = this.getIntent().getExtras();
		 
		// getExtras returns null when the intent carries no extras, so this screen has to be
		// started with both extras.
		keywords = (String)bundle.getSerializable("searchcomname");
		classId = bundle.getInt("classid");
		
		adapter = new ActivityAdapter(this,adList);
		listView.applyAdapter(adapter);
		
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
		
		loadResults();
	}
	
	//不再显示进度
	void disableProgress() {
		showProgress = false;
	}
	
	//搜索参数
	SearchParam buildSearchParam() {
		SearchParam param = new SearchParam();
		param.Keywords = keywords;
		param.PIndex = pageIndex;
		param.PSize = 10;
		// The user id from AppState is sent with every page request.
		param.Uid = AppState.getUserId(this);
		return param;
	}
	
	//搜索
	public final void loadResults() {
		// The dialog appears only when no load is flagged in progress and disableProgress has not
		// been called; e.g. after disableProgress later pages load without a dialog.
		if (!isLoading) {
			if(showProgress){
				ToastUtil.showProgressDialog(this, "正在搜索中,请稍候...");
			}
		}
		
		SearchResultHandler handler = new SearchResultHandler(this);
		
		new SearchResultLoadThread(this,handler).start();
	}
	
	//滚动
	private AbsListView.OnScrollListener scrollListener = new SearchResultScrollListener(this);

	
	//点击
	private AdapterView.OnItemClickListener itemClickListener = new SearchResultItemClickListener(this);

}
