/*
 * Lists the user's points or coins history, chosen by the wealthType extra (default 1), 10 entries
 * per page. onCreate wires the list and its listeners, then requestLogs posts the user id, type
 * and page through VolleyHelper with an IntegralCallback. showLogs merges a returned page into
 * logItems. pageIndex and isRefresh are package-visible beside the classes built with this
 * activity.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velridor.adapter.IntegralLogAdapter;
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.hsh.ListBaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.IntegralLogsPModel;
import com.velridor.model.IntegralLogsRModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Log of the user's points (wealthType 1) or coins (wealthType 2), paged 10 at a time.
 */
public class MyIntegral extends ListBaseActivity {
	MyListView logList;
	ImageView emptyImage;
	List<IntegralLogsRModel> logItems = new ArrayList<IntegralLogsRModel>();
	int pageIndex = 1;
	/**
	 * When true, showLogs drops the old rows before adding a non-empty page; when false, pages are
	 * appended.
	 */
	boolean isRefresh = false;
	private int wealthType = 1;
	private IntegralLogAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_integral);
		wealthType = getIntent().getIntExtra("wealthType", 1);
		TitleView titleView = (TitleView) findViewById(R.id.my_integral_title);
		titleView.setTitle(wealthType == 1 ? "积分明细" : "惠豆明细");
		titleView.backButton.setOnClickListener(new View.OnClickListener() { // its onClick handles title_Button
			public void onClick(View v) { MyIntegral.this.onClick(v); }
		});
		logList = (MyListView) findViewById(R.id.my_integral_listview);
		emptyImage = (ImageView) findViewById(R.id.my_integral_list_in_null);
		// Kept hidden until showLogs has a result, so the empty image does not flash before the
		// first reply.
		emptyImage.setVisibility(View.GONE);
		// The adapter shows PointValue for type 1 and CoinValue otherwise.
		adapter = new IntegralLogAdapter(this, logItems, wealthType);
		logList.setRefreshListener(new IntegralRefreshListener(this));
		logList.setOnScrollListener(new IntegralScrollListener(this));
		logList.setOnItemClickListener(new IntegralItemClickListener(this));
		logList.addFooterView(headerView);
		logList.applyAdapter(adapter);
		requestLogs();
	}

	final void requestLogs() {
		ToastUtil.showProgress(this);
		IntegralLogsPModel model = new IntegralLogsPModel();
		model.setUserId(AppState.getUserId(this));
		model.setWealthType(wealthType);
		model.setPIndex(pageIndex);
		model.setPSize(10);
		// Login parameters saved in preferences are appended to the query by
		// CommonUtils.buildRequestParams.
		String url = "http://portal.example/HttpAPI/IntegralLog.ashx?act=getintegrallogs"
				+ CommonUtils.buildRequestParams(PrefsUtil.getString(this, "autologinparamer"),
						PrefsUtil.getString(this, "username"));
		VolleyHelper.add(new VolleyApiRequest(url, model, new IntegralCallback(this)));
	}

	/**
	 * A pull refresh replaces the rows when the new page has any; a page of 10 means more may follow.
	 */
	final void showLogs(ArrayList<IntegralLogsRModel> list) {
		logList.resetHeader();
		// A null or empty refresh result keeps the old rows, so a failed pull does not wipe the
		// list.
		if (isRefresh && list != null && list.size() > 0) {
			logItems.clear();
		}
		if (list != null) {
			logItems.addAll(list);
		}
		if (logItems.size() > 0) {
			// Tag 1 after a page of 10 or more. Tag 3 otherwise, for example after 7 rows or after
			// a null list with old rows kept; the footer then shows load complete and hides its
			// spinner.
			if (list != null && list.size() >= 10) {
				logList.setTag(1);
			} else {
				logList.setTag(3);
				headerText.setText(R.string.loadcomplete);
				headerProgress.setVisibility(View.GONE);
			}
			emptyImage.setVisibility(View.GONE);
			logList.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		} else {
			// With no rows at all, the list is hidden and the empty image shown.
			emptyImage.setVisibility(View.VISIBLE);
			logList.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.title_Button) {
			finish();
		}
	}
}
