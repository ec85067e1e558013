/*
 * Lists the user's reservations in a paged MyListView with three tabs, whose buttons set udStateId
 * to 1, 2 or 4. With a network connection, loadData sends a Volley request for a page of 10,
 * carrying the user id, the page, the state ids and the inherited imei, and hands this activity to
 * SubscribeListLoadCallback. onListLoaded takes a loaded page, merges it into huiQuanList, uses
 * the list tag to mark whether another page may load, and toggles between the list and the empty
 * image. Without a network, loadData shows the rows MyHuiQuanDao holds for the current tab. The
 * scroll, refresh, item-click and adapter listeners are separate classes built with this activity
 * and use its package-private fields.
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
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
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
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

/**
 *   预约下单 
 * 
 */
public class SubscribeListActivity extends ListBaseActivity {

	private TextView titleText;
	MyListView listView;
	ImageView emptyImage;
	private FrameLayout loadingLayout;
	private String businessType = "comm";
	/**
	 * Never reassigned in this class, so every request carries state id 0.
	 */
	private int stateId = 0;
	/**
	 * Set by onRestart so that the next loadData shows the loading indicator even when rows
	 * already exist.
	 */
	private boolean needRefresh = false;
	/**
	 * Backing list for the adapter; each tab switch clears it before loading.
	 */
	ArrayList<MineHuiQuan> huiQuanList = new ArrayList<MineHuiQuan>();
	/**
	 * Page number sent with each request; tab switches and onRestart reset it to 1.
	 */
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

		// The comment listener is attached only when isSpecialMode is true; onListLoaded repeats
		// the same check after every load.
		if (isSpecialMode()) {
			adapter.setCommentListener(adapterListener);
		}

		adapter.setDetailListener(new DeleteActivityListener(this, huiQuanList)); // swipe delete on tabs 2 and 4
		listView.setRefreshListener(loadMoreListener);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
		// The headerView from the base class is added as a footer; its headerText and
		// headerProgress are what onListLoaded and the offline path update.
		listView.addFooterView(headerView);
		listView.applyAdapter(adapter);

		// Tag 1 marks that more pages may load; onListLoaded switches it to 3 when a page comes
		// back short.
		listView.setTag(1);
		emptyImage = (ImageView) findViewById(R.id.img_empty);
		emptyImage.setVisibility(View.GONE);

		// The first tab starts highlighted, matching the initial udStateId of 1.
		TextView btn_menu1 = (TextView) findViewById(R.id.buttonMenu1);

		btn_menu1
				.setBackgroundResource(R.drawable.win10_input_button_get_down);

		loadData();

	}

	@Override
	protected void onRestart() {

		// Only tab 1 reloads on return, starting again at page 1; setting loading makes
		// onListLoaded replace the rows instead of appending to them.
		if (udStateId == 1) {
			needRefresh = true;
			loading = true;
			pageIndex = 1;
			loadData();
		}
		super.onRestart();
	}

	private boolean loadingMore = false;
	private AbsListView.OnScrollListener scrollListener = new SubscribeListScrollListener(
			this);

	private ActionCallback loadMoreListener = new SubscribeListRefreshListener(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new SubscribeListItemClickListener(
			this);

	// 适配器的事件
	private CommentListener adapterListener = new SubscribeListOpenListener(
			this);

	/**
	 * Current tab (1, 2 or 4), also used as the key for the offline rows.
	 */
	int udStateId = 1;
	Context context = this;

	// 网络数据加载完成后刷新列表
	static void onListLoaded(SubscribeListActivity activity,
			ArrayList<MineHuiQuan> list) {
		// The refresh header is reset whatever the result.
		activity.listView.resetHeader();
		// A fresh load replaces the rows only when its page has data; a null or empty fresh page
		// keeps the old rows.
		if (activity.loading && list != null && list.size() > 0) {
			activity.huiQuanList.clear();
		}
		if (list != null) {
			activity.huiQuanList.addAll(list);
		}
		if (activity.huiQuanList.size() > 0) {
			// A full page of 10 or more keeps tag 1 so that another page can load; anything
			// shorter sets tag 3 and hides the footer progress, so 7 rows, for example, mean there
			// is no next page.
			if (list != null && list.size() >= 10) {
				activity.listView.setTag(1);
			} else {
				activity.listView.setTag(3);
				activity.headerText.setText(R.string.locked_no_network);
				activity.headerProgress.setVisibility(View.GONE);
			}
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyImage.setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.listView.setVisibility(View.GONE);
			activity.emptyImage.setVisibility(View.VISIBLE);
		}
		if (isSpecialMode()) // guests keep the "log in first" guard of CommentClickListener
			activity.adapter.setCommentListener(new SubscribeListOpenListener(
					activity));
	}

	static int loadUserId(SubscribeListActivity activity) {
		return AppState.getUserId(activity);
	}

	void loadData() {
		if (NetworkUtil.isNetworkAvailable(context) == true) {

			SearchConditionModel mode = new SearchConditionModel();
			mode.setUserID(AppState.getUserId(this));
			mode.setPageindex(pageIndex);
			// The page size of 10 matches the full-page test in onListLoaded.
			mode.setPagesize(10);
			mode.setRoletypeid(1);
			mode.setStateid(stateId);
			mode.UDSateID = udStateId;
			mode.IMIE = imei;

			// The loading indicator shows only on the first load into an empty list or on a
			// flagged refresh, and the flag is cleared here.
			if (this.huiQuanList.size() == 0 || needRefresh) {

				ToastUtil.showLoading(this, "正在加载,请稍候...");

				needRefresh = false;
			}

			// The login parameters and username stored in preferences are appended to the query by
			// CommonUtils.buildRequestParams.
			String url = "https://api.example/HttpAPI/DiscountActivity.ashx?act=GetActivPagelist"
					+ CommonUtils.buildRequestParams(PrefsUtil.getString(this,
							"autologinparamer"), PrefsUtil.getString(
							this, "username"));
			VolleyApiRequest request = new VolleyApiRequest(url, mode,
					new SubscribeListLoadCallback(this));
			VolleyHelper.add(request);
		} else {
			listView.resetHeader();

			// The return value of getInstance is discarded, and the query below is called
			// statically.
			MyHuiQuanDao.getInstance(context);
			ArrayList<MineHuiQuan> listData = MyHuiQuanDao
					.queryMyHuiQuan(udStateId);

			super.headerText.setText(R.string.locked_no_network);
			super.headerProgress.setVisibility(View.GONE);

			if (listData != null && listData.size() > 0) {

				// Offline rows go straight to the adapter through setItems and are not added to
				// huiQuanList.
				this.adapter.setItems(listData);
				this.adapter.notifyDataSetChanged();
				this.listView.setVisibility(View.VISIBLE);
				this.emptyImage.setVisibility(View.GONE);
			} else {
				// Tag 3 marks that there are no further pages when nothing is cached.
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

			// Each tab clears the list and notifies the adapter before loading, so the old rows
			// disappear while the new page loads.
			udStateId = 1;
			pageIndex = 1;
			huiQuanList.clear();

			listView.hideCurrentItemMenu();
			// Swipe is off on tab 1 and on for tabs 2 and 4.
			this.listView.setSwipeEnabled(false);

			adapter.notifyDataSetChanged();
			loadData();

			break;
		case R.id.buttonMenu2:

			TextView btn_menu4 = (TextView) findViewById(R.id.buttonMenu2);
			btn_menu4
					.setBackgroundResource(R.drawable.win10_input_button_get_down);

			TextView btn_menu5 = (TextView) findViewById(R.id.buttonMenu1);
			btn_menu5.setBackgroundResource(R.drawable.win10_input_button_get);

			TextView btn_menu6 = (TextView) findViewById(R.id.buttonMenu3);
			btn_menu6.setBackgroundResource(R.drawable.win10_input_button_get);
			this.listView.setSwipeEnabled(true);
			listView.hideCurrentItemMenu();
			udStateId = 2;
			pageIndex = 1;
			huiQuanList.clear();
			adapter.notifyDataSetChanged();
			loadData();
			break;
		case R.id.buttonMenu3:
			TextView btn_menu7 = (TextView) findViewById(R.id.buttonMenu3);
			btn_menu7
					.setBackgroundResource(R.drawable.win10_input_button_get_down);

			TextView btn_menu8 = (TextView) findViewById(R.id.buttonMenu1);
			btn_menu8.setBackgroundResource(R.drawable.win10_input_button_get);

			TextView btn_menu9 = (TextView) findViewById(R.id.buttonMenu2);
			btn_menu9.setBackgroundResource(R.drawable.win10_input_button_get);
			udStateId = 4;
			pageIndex = 1;
			huiQuanList.clear();

			listView.hideCurrentItemMenu();
			this.listView.setSwipeEnabled(true);

			adapter.notifyDataSetChanged();
			loadData();
			break;

		default:
			break;
		}
	}
}
