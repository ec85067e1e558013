/*
 * Lists the discount activities the user has favorited. They come from the server when the network
 * is up, or from the local FavoriteDao cache when it is not. A fetch builds a
 * ShouCangDASearchCondition, sends it through Volley with the auto-login parameters appended to
 * the URL, and hands the response to EnshrineLoadCallback. onSearchComplete merges results into
 * dataList, switches between the list and the empty image, and caches the first page. Listeners
 * and runnables are separate classes that receive the activity and reach its state through static
 * helpers and package fields; a connectivity receiver lives from onCreate to onDestroy.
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
import com.google.gson.reflect.TypeToken;
import com.velridor.adapter.FavoriteListAdapter;
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.application.HSHApplication;
import com.velridor.base.ActionCallback;
import com.velridor.base.MyListView;
import com.velridor.database.FavoriteDao;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ADInfoModelForShouCangList;
import com.velridor.model.DelShouCangDiscountActivityCondition;
import com.velridor.model.ShouCangDASearchCondition;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class EnshrineActivityList extends ListBaseActivity {
	@InjectView(R.id.empty_image) ImageView emptyImage;
	TextView locationText, locationHintText; ImageView arrowImage; Handler handler;
	String province; String address;
	MyListView listView;
	// 广播接收者
	HSHApplication.MyBroadcastReceiver networkReceiver;
	/**
	 * pageIndex starts at 1 and is copied into the condition by buildSearchCondition; page 1 is
	 * the only page written to the cache.
	 */
	int pageIndex = 1; int radius = 120;
	/**
	 * The adapter holds this list, so onSearchComplete changes it in place, while loadCachedData
	 * replaces it and builds a new adapter to match.
	 */
	ArrayList<ADInfoModelForShouCangList> dataList = new ArrayList<ADInfoModelForShouCangList>();
	FavoriteListAdapter adapter = null;
	ShouCangDASearchCondition searchCondition = new ShouCangDASearchCondition();
	Context context = this;
	
	public boolean refreshing = false; boolean shouldReset = false; public int startPage = 2; private TextView myAttentionButton;

	BDLocation location = null;
	public Runnable locateTask = new EnshrineRefreshRunnable(this);

	public Runnable refreshTask = new EnshrineLocationRunnable(this);
	/***
	 * 更新位置信息
	 */
	final void updateLocation() {
		try {
			location = app.location;
			// With no fix yet, locateTask is queued on the executor and the header keeps showing
			// its hint text.
			if (location == null) {
				executor.execute(locateTask);
			} else {
				province = location.getProvince();
				address = location.getAddrStr();
				if (province != null && address != null && !"".equals(address)) {
					// Strips the province from the address for a shorter label; for province "P"
					// and address "P City Road" the label becomes " City Road", and every
					// occurrence is removed, not only a leading one.
					address = address.replace(province, "");
					locationText.setText(address + "");
				} else {
					locationText.setText("定位失败");
				}
				locationHintText.setVisibility(View.GONE);
				locationText.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	boolean isLoading = false;
	private AbsListView.OnScrollListener scrollListener = new EnshrineScrollListener(this);

	/**
	 * 刷新回调
	 */
	private ActionCallback refreshListener = new EnshrineRefreshCallback(this);
	
	/**
	 * 列表项点击
	 */
	private AdapterView.OnItemClickListener itemClickListener = new EnshrineItemClickListener(this);

	/**
	 * 列表项长按删除
	 */
	private AdapterView.OnItemLongClickListener itemLongClickListener = new EnshrineItemLongClickListener(this);
	
	/**
	 * 加载数据
	 * 
	 * @param situation
	 */
	private void loadData(ShouCangDASearchCondition situation) { 
		// The progress toast appears only while the list is still empty or a load is already
		// flagged, so later pages load without it; onSearchComplete cancels it.
		if (dataList.size() == 0 || isLoading) {
			ToastUtil.showProgress(this, "正在加载,请稍候...");
		}
		String autologinparamer = CommonUtils.buildRequestParams(PrefsUtil.getString(this, "autologinparamer")
				, PrefsUtil.getString(this, "username"));
		StringBuilder url = new StringBuilder("https://api.example/HttpAPI/DiscountActivity.ashx?act=getusershoucangdalist")
			.append(autologinparamer);
		VolleyApiRequest request = new VolleyApiRequest(url.toString(), situation, new EnshrineLoadCallback(this));
		VolleyHelper.add(request);
	}

	/**
	 * 供外部回调类发起数据加载
	 */
	static void loadDataFor(EnshrineActivityList activity, ShouCangDASearchCondition situation) {
		activity.loadData(situation);
	}

	/***
	 * 搜索完成
	 */
	static void onSearchComplete(EnshrineActivityList activity, ArrayList result) {
		activity.isLoading = false;
		activity.listView.resetHeader();
		// shouldReset is one-shot: it clears the old rows before the new results are added and is
		// then turned off.
		if (activity.shouldReset) {
			activity.dataList.clear();
			activity.shouldReset = false;
		}
		// When the loading flag is set and results came back, the old rows are replaced rather
		// than appended to; a null or empty result keeps them.
		if (activity.loading && result != null && result.size() > 0) {
			activity.dataList.clear();
		}
		if (result != null) {
			activity.dataList.addAll(result);
		}
		if (activity.dataList.size() > 0) {
			// 满一页时还可以继续加载
			if (result != null && result.size() >= 10) {
				activity.listView.setTag(Integer.valueOf(1));
			} else {
				activity.listView.setTag(Integer.valueOf(3));
				activity.headerProgress.setVisibility(View.GONE);
				activity.headerText.setText(R.string.header_activities);
			}
			activity.emptyImage.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.emptyImage.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
		// 第一页数据缓存到本地
		if (activity.searchCondition.getPageindex() == 1 && result != null && result.size() > 0) {
			int uid = activity.searchCondition.getUID();
			if (result != null && result.size() > 0) {
				FavoriteDao.getInstance(activity.context).saveFavorites(result, uid);
			}
		}
		ToastUtil.cancelProgress();
		// The remove listener is attached again after every completion, not once at setup.
		activity.adapter.setRemoveListener(new EnshrineDeleteListener(activity));
	}

	/**
	 * 取消关注
	 */
	static void deleteFavorite(EnshrineActivityList activity, DelShouCangDiscountActivityCondition condition, int position) {
		// A null or empty DID shows 暂无关注 and nothing is sent; a valid DID still needs network
		// before DeleteEnshrineTask runs with the list position.
		if (condition.getDID() != null && !condition.getDID().equals("")) {
			if (NetworkUtil.isNetworkAvailable(activity.context)) {
				new DeleteEnshrineTask(activity, condition, position).execute(condition);
			} else {
				ToastUtil.show(activity.context, "暂无网络，取消关注失败");
			}
		} else {
			ToastUtil.show(activity.context, "暂无关注!");
		}
	}

	static int currentUserId(EnshrineActivityList activity) {
		return AppState.getUserId(activity);
	}

	final void loadCachedData() {
		int userId = AppState.getUserId(this);

		ArrayList<ADInfoModelForList> list = FavoriteDao.getInstance(
				context).queryFavorites(userId);
		// Serialising the cached ADInfoModelForList items to JSON and reading them back converts
		// them into ADInfoModelForShouCangList by matching field names.
		String jsonstr = gson.toJson(list);
		dataList = gson.fromJson(jsonstr, new TypeToken<ArrayList<ADInfoModelForShouCangList>>() {}.getType());
		// A new adapter is needed because dataList now refers to a different list from the one
		// handed to the adapter in onCreate.
		adapter = new FavoriteListAdapter(this, dataList);
		listView.applyAdapter(adapter);
		headerText.setText(R.string.header_activities);

		// 显示数量信息
		if (dataList.size() <= 0) {
			emptyImage.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyImage.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 请求关注活动列表
	 */
	final void requestData() {
		loadData(buildSearchCondition());
	}

	/**
	 * 创建搜索条件对象
	 * 
	 * @return
	 */
	final ShouCangDASearchCondition buildSearchCondition() {
		// Fills in and returns the single shared condition, so onSearchComplete later reads the
		// same UID and page index that were sent.
		searchCondition.setUID(AppState.getUserId(this));
		searchCondition.setPagesize(10);
		searchCondition.setPageindex(pageIndex);
		searchCondition.setIMIE(imei);
		return searchCondition;
	}
	
	public void onClick(View view) {
		switch (view.getId()) {

        case R.id.title_widget_back:        //返回按钮
             this.finish();
             break;
        case R.id.myfav:
        	//我的关注点击
        	this.finish();
        	CommonUtils.openActivity(this, MyAttention.class);
        	break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enshrine_list);
		listView = (MyListView) findViewById(R.id.list_view);
		listView.setSwipeEnabled(true);
	    // 异步加载数据
		handler = new Handler();
		emptyImage.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter = new FavoriteListAdapter(this, dataList);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headerView = inflater.inflate(R.layout.header_location, null);
		listView.addHeaderView(headerView);
		locationHintText = (TextView) headerView
				.findViewById(R.id.location_hint);
		locationText = (TextView) headerView.findViewById(R.id.location_text);
		arrowImage = (ImageView) headerView.findViewById(R.id.image_arrow);
		listView.addFooterView(EnshrineActivityList.this.headerView);
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(itemClickListener);
		listView.applyAdapter(adapter);
		listView.setOnItemLongClickListener(itemLongClickListener);

		locationText.setVisibility(View.GONE);
		locationHintText.setVisibility(View.VISIBLE);
		arrowImage.setVisibility(View.VISIBLE);
		myAttentionButton = (TextView) findViewById(R.id.btn_attention);
		myAttentionButton.setOnClickListener(new EnshrineAttentionClickListener(this));
		// This network check picks between a server load and the cache only once; later
		// connectivity changes go to networkReceiver.
		if (NetworkUtil.isNetworkAvailable(context)) {
			requestData();
		} else {
			loadCachedData();
		}
		//注册一个广播接收者，监听网络变化
		IntentFilter filter=new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		networkReceiver = new  HSHApplication.MyBroadcastReceiver();
		registerReceiver(networkReceiver, filter);
		updateLocation();
	}
	
	/**
	 * 销毁时取消注册广播接收者
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//取消接收者
		if(networkReceiver != null){
			unregisterReceiver(networkReceiver);
		}
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}
}
