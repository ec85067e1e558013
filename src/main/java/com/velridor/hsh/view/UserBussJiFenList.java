/*
 * Lists the user's points records for one business, which is identified by the "jifen" extra.
 * loadIntegralList sends a ten-row page request, with the stored username and auto-login value, to
 * UserJiFenLoadTask. showIntegralList puts a returned page into the adapter. The more button
 * advances pageIndex before each further load.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.velridor.adapter.IntegralListAdapter;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.SearchUserIntegralState;
import com.velridor.model.UserForBusinessSearchCondition;
import com.velridor.model.V_IntegralInfo;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

public class UserBussJiFenList extends BaseActivity {
	ArrayList<V_IntegralInfo> integralList = null;
	/**
	 * One-based page number; the first load requests page 1.
	 */
	int pageIndex = 1;
	/**
	 * Read from the "jifen" extra; when it is null, no load is ever started.
	 */
	private SearchUserIntegralState integralState = null;

	IntegralListAdapter adapter = null;

	MyListView listView;
	ImageView emptyImage;

	// Shows a loaded page of points records in the list
	static void showIntegralList(UserBussJiFenList activity, ArrayList data) {
		// The adapter's rows are replaced by the given page, not appended, before the adapter is
		// applied again.
		activity.adapter.setIntegrals(data);
		activity.adapter.notifyDataSetChanged();
		activity.listView.applyAdapter(activity.adapter);
	}

	/**
	 * Builds the page request from the user id and the business id in integralState, shows the
	 * loading dialog, and starts the task.
	 */
	private void loadIntegralList() {
		if (integralState != null) {
			UserForBusinessSearchCondition condition = new UserForBusinessSearchCondition();
			condition.setUID(AppState.getUserId(this));
			condition.setBID(integralState.getBID());
			condition.setPagesize(10);
			condition.setPageindex(pageIndex);
			String username = AppState.getUsername(this);
			String password = AppState.getAutoLoginParam(this);
			ToastUtil.showLoading(this, "正在加载,请稍候...");
			UserJiFenLoadTask task = new UserJiFenLoadTask(this, condition, username, password);
			task.execute(new Void[] { null });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bussiness_user_jifen_list);
		
		TitleView titleView=(TitleView)findViewById(R.id.jifen_title_view);
		titleView.setTitle("我的积分");
		
		integralList = new ArrayList<V_IntegralInfo>();
		adapter = new IntegralListAdapter(this);
		emptyImage = (ImageView) findViewById(R.id.message_empty_image);
		listView = (MyListView) findViewById(R.id.jifen_list);
		listView.setCacheColorHint(getResources().getColor(R.color.white));
		
		integralState = (SearchUserIntegralState) getIntent().getSerializableExtra("jifen");
		loadIntegralList();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		// The back key finishes the activity and returns false, so the event is not reported as
		// handled.
		return false;
	}

	public void onClick(View view) {
		int vid = view.getId();
		switch (vid) {
		case R.id.headerBackBtn:
			finish();
			break;
		case R.id.more_btn:
			// The counter is raised before loading, so the first press requests page 2.
			pageIndex++;
			loadIntegralList();
			break;
		}

	}

}
