/*
 * Lists the user's messages. onCreate first clears the status-bar notification with
 * AppConstants.NOTIFICATION_ID. It then either reads the list from the local NotificationDao or
 * starts a NotificationLoadTask for page one, depending on the static dataCached flag.
 * onNotificationsLoaded sets that flag, and onStop clears it, so the next screen that opens after
 * this one stops fetches from the server again. Item taps go to NotificationItemClickListener.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.velridor.adapter.NotificationAdapter;
import com.velridor.base.MyListView;
import com.velridor.base.TitleView;
import com.velridor.config.AppConstants;
import com.velridor.database.NotificationDao;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.NoticeSearchConditionModel;
import com.velridor.model.NotifactionModel;
import com.velridor.util.AppState;
import com.velridor.util.NotificationHelper;
import com.velridor.util.ToastUtil;

import java.util.List;

public class NotifactionActivity extends BaseActivity {

	MyListView listView;
	ImageView emptyView;
	private NotificationAdapter adapter = null;
	private int pageIndex = 1;
	/**
	 * Static, so every instance shares it; true means the local database is expected to hold the
	 * current list.
	 */
	static boolean dataCached = false;
	int selectedPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_news);
		TitleView titleView = (TitleView) findViewById(R.id.news_title_view);
		titleView.setTitle("我的消息");
		emptyView = (ImageView) findViewById(R.id.empty_view);
		emptyView.setVisibility(View.GONE);
		listView = (MyListView) findViewById(R.id.notification_list);
		adapter = new NotificationAdapter(this);
		listView.setOnItemClickListener(itemClickListener);
		listView.setVisibility(View.VISIBLE);
		listView.setCacheColorHint(getResources().getColor(R.color.transparent));
		NotificationHelper notificationHelper = new NotificationHelper(this);
		notificationHelper.cancelNotification(AppConstants.NOTIFICATION_ID);

		// For example, if onNotificationsLoaded ran and this screen has not been stopped since,
		// the list comes from the database and no request is sent.
		if (dataCached)
			refreshFromCache();
		else
			loadFromServer();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * If the flag is set, the list is read from the database for the current user id. A non-null
	 * list is bound to the adapter and scrolled to selectedPosition. If the list is null, the
	 * server is asked only while the flag is false, so a null database result with the flag set
	 * leaves the list empty and sends no request.
	 */
	final void refreshFromCache() {
		if (dataCached) {
			NotificationDao.getInstance(this);
			notifications = NotificationDao.queryNotifications(AppState.getUserId(this));
		}
		if (notifications != null) {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setNotifications(notifications);
			listView.applyAdapter(adapter);
			listView.setSelection(selectedPosition);
		} else {
			if (!dataCached)
				loadFromServer();
		}
	}

	/**
	 * Holds the list last bound to the adapter; it stays null until refreshFromCache queries the
	 * database.
	 */
	List<NotifactionModel> notifications = null;

	static void onNotificationsLoaded() {
		dataCached = true;
	}

	/**
	 * pageIndex is never changed in this class, so each load asks for page 1 with 10 rows for role
	 * type 1.
	 */
	private void loadFromServer() {
		NoticeSearchConditionModel model = new NoticeSearchConditionModel();
		model.setPageindex(pageIndex);
		model.setPagesize(10);
		model.setUID(AppState.getUserId(this));
		model.setRoletypeid(1);
		String username = AppState.getUsername(this);
		String autoLoginParam = AppState.getAutoLoginParam(this);
		ToastUtil.showProgressMessage(this, "正在加载,请稍候...");
		NotificationLoadTask task = new NotificationLoadTask(this, model,
				username, autoLoginParam);
		task.execute((Void) null);
	}

	private AdapterView.OnItemClickListener itemClickListener = new NotificationItemClickListener(
			this);

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onStop() {
		// Clearing the shared flag here makes the next creation fetch from the server instead of
		// the database.
		dataCached = false;
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			break;
		}
		// The back key finishes the screen and still passes the event on to the base class.
		return super.onKeyDown(keyCode, event);
	}
}
