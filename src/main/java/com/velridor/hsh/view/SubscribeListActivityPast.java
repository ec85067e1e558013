/*
 * Shows the reservation list fixed on the third tab. It starts with udStateId 4 and button 3
 * highlighted. Pages load on a SubscribeListPastLoadThread that is given a
 * SubscribeListPastHandler, instead of through a Volley request. The request model matches the one
 * in SubscribeListActivity, plus a business-type id taken from businessType. Offline, it builds a
 * new adapter over the rows MyHuiQuanDao holds for this tab. None of the tab buttons reload in
 * place: each one opens the matching list activity and finishes this one, including the button for
 * this same screen.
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
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.MineHuiQuan;
import com.velridor.model.SearchConditionModel;
import com.velridor.util.CommonUtils;
import com.velridor.util.ConvertUtils;
import com.velridor.util.NetworkUtil;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;
import com.velridor.database.MyHuiQuanDao;

import java.util.ArrayList;

/**
 *  预约下单
 *
 */
public class SubscribeListActivityPast extends ListBaseActivity {

	private TextView titleText;
	MyListView listView;
	ImageView emptyImage;
	private FrameLayout loadingLayout;
	private String businessType = "comm";
	private int stateId = 0;
	private boolean needRefresh = false;
	ArrayList<MineHuiQuan> huiQuanList = new ArrayList<MineHuiQuan>();
	int pageIndex = 1;
	HuiQuanAdapter adapter = null;
	private SearchListAdapter footerAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_list);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("");
		listView = (MyListView) findViewById(R.id.list_resource);
		loadingLayout = (FrameLayout) findViewById(R.id.layoutLoading);

		adapter = new HuiQuanAdapter(this, huiQuanList);

		// Unlike the other list, the comment listener is attached here without any condition.
		adapter.setCommentListener(adapterListener);
		listView.setRefreshListener(loadMoreListener);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
		listView.addFooterView(headerView);
		listView.applyAdapter(adapter);

		listView.setTag(1);
		emptyImage = (ImageView) findViewById(R.id.img_empty);
		emptyImage.setVisibility(View.GONE);

		TextView btn_menu3 = (TextView) findViewById(R.id.buttonMenu3);

		btn_menu3.setBackgroundResource(R.drawable.win10_input_button_get_down);

		loadData();

	}

	@Override
	protected void onRestart() {

		if (udStateId == 1) {
			needRefresh = true;
			loading = true;
			pageIndex = 1;
			loadData();
		}
		super.onRestart();
	}

	private boolean loadingMore = false;
	private AbsListView.OnScrollListener scrollListener = new PastScrollListener(this);

	private ActionCallback loadMoreListener = new PastRefreshListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new PastItemClickListener(this);

	

	// 适配器的事件
	private CommentListener adapterListener = new PastOpenListener(this);

	/**
	 * Never reassigned in this class; it is sent as the request's state id and used as the offline
	 * key.
	 */
	int udStateId = 4;
	Context context = this;



	void loadData() {
		if (NetworkUtil.isNetworkAvailable(context) == true) {

			SearchConditionModel mode = new SearchConditionModel();
			mode.setUserID(AppState.getUserId(this));
			mode.setPageindex(pageIndex);
			mode.setPagesize(10);
			mode.setRoletypeid(1);
			mode.setStateid(stateId);
			mode.UDSateID = udStateId;
			mode.IMIE = imei;

			// businessType is never reassigned from "comm", so the type id sent is 1.
			if (businessType.equals("comm")) {
				mode.setDBusTypeID(1);
			} else {
				mode.setDBusTypeID(2);
			}

			if (this.huiQuanList.size() == 0 || needRefresh) {

				ToastUtil.showLoading(this, "正在加载,请稍候...");

				needRefresh = false;
			}

			// Every call creates a new handler and a new thread; the handler is built with this
			// activity and passed to the thread together with the model.
			SubscribeListPastHandler mHandler=new SubscribeListPastHandler(SubscribeListActivityPast.this);
			
			SubscribeListPastLoadThread thread=new SubscribeListPastLoadThread(
					SubscribeListActivityPast.this, mode, mHandler);
			thread.start();
		} else {
			listView.resetHeader();

			MyHuiQuanDao.getInstance(context);
			ArrayList<MineHuiQuan> listData = MyHuiQuanDao
					.queryMyHuiQuan(udStateId);

			super.headerText.setText(R.string.locked_no_network);
			super.headerProgress.setVisibility(View.GONE);

			if (listData != null && listData.size() > 0) {

				ArrayList<MineHuiQuan> huiQuanList = new ArrayList<MineHuiQuan>();
				// Offline rows replace the adapter entirely, so this new adapter has no comment
				// listener and is not backed by huiQuanList.
				adapter = new HuiQuanAdapter(context, listData);
				listView.applyAdapter(adapter);
				this.listView.setVisibility(View.VISIBLE);
				this.emptyImage.setVisibility(View.GONE);
			} else {
				this.listView.setTag(3);
				if (ConvertUtils.objectToInt(this.listView.getTag()) == 3) {
					this.listView.setVisibility(View.GONE);
					this.emptyImage.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	/**
	 * handles the back button and the tab buttons
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.buttonMenu1:
			TextView btn_menu1 = (TextView) findViewById(R.id.buttonMenu1);

			btn_menu1
					.setBackgroundResource(R.drawable.win10_input_button_get_down);
			TextView btn_menu2 = (TextView) findViewById(R.id.buttonMenu2);
			btn_menu2.setBackgroundResource(R.drawable.win10_input_button_get);

			TextView btn_menu3 = (TextView) findViewById(R.id.buttonMenu3);
			btn_menu3.setBackgroundResource(R.drawable.win10_input_button_get);
			// Opens the main list, which starts on tab 1, then finishes this screen.
			CommonUtils.openActivity(context, SubscribeListActivity.class);
			this.finish();
			break;
		case R.id.buttonMenu2:

			TextView btn_menu4 = (TextView) findViewById(R.id.buttonMenu2);
			btn_menu4
					.setBackgroundResource(R.drawable.win10_input_button_get_down);

			TextView btn_menu5 = (TextView) findViewById(R.id.buttonMenu1);
			btn_menu5.setBackgroundResource(R.drawable.win10_input_button_get);

			TextView btn_menu6 = (TextView) findViewById(R.id.buttonMenu3);
			btn_menu6.setBackgroundResource(R.drawable.win10_input_button_get);
			// Tab 2 opens SubscribeListActivityUsed and then finishes this screen.
			CommonUtils.openActivity(context, SubscribeListActivityUsed.class);
			this.finish();
			break;
		case R.id.buttonMenu3:
			// Starts a new instance of this same class and finishes the current one, so the list
			// loads again from page 1.
			CommonUtils.openActivity(context, SubscribeListActivityPast.class);
			this.finish();
			break;

		default:
			break;
		}
	}

}
