/*
 * Shows the signed-in user's used coupons in a pull-to-refresh list, ten to a page. When the
 * network is available, loadCoupons builds a search condition from this activity's fields and
 * hands it to a load thread, which reports back through a handler. When it is not, the records
 * stored locally for the current stateType are shown, or the empty image if there are none. The
 * tab clicks in onClick replace this screen with a sibling list activity, and onRestart reloads
 * from page one when stateType is 1.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velridor.adapter.CommentListener;
import com.velridor.adapter.HuiQuanAdapter;
import com.velridor.adapter.SearchListAdapter;
import com.velridor.base.ActionCallback;
import com.velridor.base.MyListView;
import com.velridor.database.MyHuiQuanDao;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.MineHuiQuan;
import com.velridor.model.SearchConditionModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ConvertUtils;
import com.velridor.util.NetworkUtil;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

public class SubscribeListActivityUsed extends ListBaseActivity{
	
	private FrameLayout frame_view;
	private TextView title_view;
	MyListView listView;
	
	/**
	 * "comm" is sent as business type 1, and any other value is sent as type 2.
	 */
	private String busType="comm";
	private int stateId=0;
	/**
	 * Forces the loading dialog on the next load even when coupons already holds rows. loadCoupons
	 * clears it once the dialog is shown.
	 */
	private boolean isRefresh=false;
	
	/**
	 * Backing list of the adapter built in onCreate. While it is empty, each network load shows
	 * the loading dialog.
	 */
	ArrayList<MineHuiQuan> coupons=new ArrayList<MineHuiQuan>();
	
	/**
	 * One-based page number sent with a page size of 10. onRestart resets it to 1 for a refresh.
	 */
	int pageindex=1;
	
	HuiQuanAdapter adapter=null;
	private SearchListAdapter emptyAdapter = null;
	
	private boolean loading6=false;

	/**
	 * Sent as the request's UDSateID, and used as the filter for the offline query against the
	 * local coupon table.
	 */
	int stateType=2;
	
	ImageView emptyImage;
	Context context=this;

	private AbsListView.OnScrollListener scrollListener = new SubscribeListUsedScrollListener(this);
	
	/**
	 * Fetches the page at pageindex from the server in the background, or fills the list from the
	 * local cache when offline. The request carries user id, role type 1, stateId, stateType and
	 * the device IMEI.
	 */
	final void loadCoupons(){
		if (NetworkUtil.isNetworkAvailable(context)) {
			SearchConditionModel condition=new SearchConditionModel();
			condition.setUserID(AppState.getUserId(this));
			condition.setPageindex(pageindex);
			condition.setPagesize(10);
			condition.setRoletypeid(1);
			condition.setStateid(stateId);
			condition.UDSateID=stateType;
			condition.IMIE=imei;
			if(busType.equals("comm")){
				condition.setDBusTypeID(1);
			}
			else{
				condition.setDBusTypeID(2);
			}
			
			
			// Only the first load or an explicit refresh shows the blocking dialog, so later page
			// loads happen without it.
			if(coupons.size()==0 || isRefresh==true){
				ToastUtil.showLoading(this, "正在加载,请稍候...");
				isRefresh=false;
			}
			
			// Each call creates a new handler and thread, so results from every request come back
			// through their own handler.
			SubscribeListUsedHandler handler=new SubscribeListUsedHandler(this);
			SubscribeListUsedLoadThread thread=new SubscribeListUsedLoadThread(this, condition, handler);
			thread.start();
		}
		else {
			// Offline branch: the header is set to its finished state first so the list does not
			// stay in a loading state.
			listView.resetHeader();
			MyHuiQuanDao dao = MyHuiQuanDao.getInstance(context);
			ArrayList<MineHuiQuan> lists = dao.queryMyHuiQuan(stateType);
			headerText.setText(R.string.load_finish);
			headerProgress.setVisibility(View.GONE);
			if (lists != null && lists.size() > 0) {
				
				
				ArrayList<MineHuiQuan> alist=new ArrayList<MineHuiQuan>();
				// Replaces the adapter with one over the cached rows, so the coupons list is not
				// used for this display.
				adapter=new HuiQuanAdapter(context, lists);
				adapter.setCommentListener(adapterCallback);
				listView.applyAdapter(adapter);
				listView.setVisibility(View.VISIBLE);
				emptyImage.setVisibility(View.GONE);
			} else {
				
				// Tag 3 marks the empty state, in which the list is hidden and the empty image is
				// shown in its place.
				listView.setTag(3);
				if(ConvertUtils.objectToInt(listView.getTag())==3){
					listView.setVisibility(View.GONE);
					emptyImage.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new SubscribeListUsedItemClickListener(this);
	
	private ActionCallback refreshListener = new SubscribeListUsedRefreshListener(this);
	
	private CommentListener adapterCallback = new SubscribeListUsedItemListener(this);
	
	/**
	 * Tab clicks highlight the chosen tab, open the matching activity and finish this one. The
	 * second tab opens a new instance of this same class.
	 */
	public void onClick(View view)
	{
		int vid =view.getId();
		switch(vid)
		{
			case R.id.headerBackBtn:
				
				finish();
				break;
			case R.id.public_tab_text:
				TextView tv1=(TextView)findViewById(R.id.public_tab_text);
				tv1.setBackgroundResource(R.drawable.public_select_tab);
				TextView tv2=(TextView)findViewById(R.id.public_tab_text2);
				tv2.setBackgroundResource(R.drawable.public_tab);
				TextView tv3=(TextView)findViewById(R.id.public_tab_text3);
				tv3.setBackgroundResource(R.drawable.public_tab);
				CommonUtils.openActivity(context, SubscribeListActivity.class);
				overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				finish();
				break;
			case R.id.public_tab_text2:
				TextView tv22=(TextView)findViewById(R.id.public_tab_text2);
				tv22.setBackgroundResource(R.drawable.public_select_tab);
				TextView tv11=(TextView)findViewById(R.id.public_tab_text);
				tv11.setBackgroundResource(R.drawable.public_tab);
				TextView tv33=(TextView)findViewById(R.id.public_tab_text3);
				tv33.setBackgroundResource(R.drawable.public_tab);
				CommonUtils.openActivity(context, SubscribeListActivityUsed.class);
				finish();
				break;
			case R.id.public_tab_text3:

				CommonUtils.openActivity(context, SubscribeListActivityPast.class);
				
				finish();
				break;
		}
	}
	/**
	 * Wires the list to the shared adapter and listeners, then starts the first load. headerView
	 * is added as the list's footer, where loadCoupons later sets its text and progress.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_huiquan_list);
		
		title_view=(TextView)findViewById(R.id.headerText);
		title_view.setText("我的惠券");
		
		listView = (MyListView) findViewById(R.id.coupon_listView);
		frame_view=(FrameLayout)findViewById(R.id.coupon_activity);

		adapter=new HuiQuanAdapter(this, coupons);
		adapter.setCommentListener(adapterCallback);
		listView.setRefreshListener(refreshListener);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
		listView.addFooterView(headerView);
		listView.applyAdapter(adapter);
		// Tag 1 is the initial list state; loadCoupons sets tag 3 when offline with no cached
		// rows.
		listView.setTag(1);
		emptyImage = (ImageView) findViewById(R.id.coupon_empty_image);
		emptyImage.setVisibility(View.GONE);
		
		TextView tv2=(TextView)findViewById(R.id.public_tab_text2);
		tv2.setBackgroundResource(R.drawable.public_select_tab);
		
		loadCoupons();
	}

	/**
	 * A return to this screen reloads only when stateType is 1. The reload restarts at page 1 and
	 * shows the dialog again through isRefresh.
	 */
	@Override
	protected void onRestart() {
		
		if(stateType==1)
		{
			isRefresh=true;
	    	loading=true;
	    	pageindex=1;
	    	loadCoupons();
		}
		super.onRestart();
	}

	
}
