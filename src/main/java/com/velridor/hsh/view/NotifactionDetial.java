/*
 * Shows one message passed in the "noti" Intent extra: its title, content and formatted time. If
 * the message is unread, NotificationUpdateTask reports it as read, and the local copy and
 * database row are marked read at once. The title-bar "删除" button opens a confirmation dialog. Its
 * listener, NotificationDetailClickListener, leads to deleteNotification, which starts
 * NotificationDeleteTask.
 */
package com.velridor.hsh.view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velridor.base.TitleView;
import com.velridor.database.NotificationDao;
import com.velridor.dialog.InputDialog;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.NotifactionModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class NotifactionDetial extends BaseActivity {

	NotifactionModel notification;
	@InjectView(R.id.notification_title_tv)
	private TextView titleView;
	@InjectView(R.id.notification_content_tv)
	private TextView contentView;
	@InjectView(R.id.notification_time_tv)
	private TextView timeView;

	Dialog deleteDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_news_detail);
		TitleView titleView = (TitleView) findViewById(R.id.news_detail_title_view);
		titleView.setTitle("我的消息");
		titleView.setRightText("删除");
		notification = (NotifactionModel) getIntent().getSerializableExtra(
				"noti");
		// Without the extra there is nothing to show, so the screen closes before any view is
		// filled.
		if (notification == null) {
			finish();
			return;
		}
		NotifactionModel mNotification = notification;
		this.titleView.setText(mNotification.getTitleStr());
		contentView.setText(mNotification.getContractStr());
		timeView.setText(CommonUtils.formatIsoDate(mNotification.getAddTime()));
		String isRead = mNotification.isIsRead();
		Log.i("ll", "NotifactionDetial --- 消息是否被读过.." + isRead);
		// isRead is a string; only the exact value "false" counts as unread, so null or any other
		// text is treated as already read.
		if (isRead != null && isRead.equals("false")) {
			int id = notification.getID();
			String username = AppState.getUsername(this);
			String autoLoginParam = AppState.getAutoLoginParam(this);
			NotificationUpdateTask task = new NotificationUpdateTask(this,
					id + "", username, autoLoginParam);
			task.execute((Void) null);
			// The local model and database row are marked read right away, without waiting for the
			// server task to finish.
			mNotification.setIsRead("true");
			NotificationDao.getInstance(this);
			NotificationDao.markAsRead(mNotification.getID(), mNotification);
		}
	}

	private View.OnClickListener deleteClickListener = new NotificationDetailClickListener(
			this);

	// Called once the user confirms deleting the message
	final void deleteNotification(String noticeId, String username,
			String autoLoginParam) {
		// The id arrives as a string, the same way the read update above sends id + "".
		ToastUtil.showProgressMessage(this, "正在删除,请稍候...");
		NotificationDeleteTask task = new NotificationDeleteTask(this,
				noticeId, username, autoLoginParam);
		task.execute((Void) null);
	}

	public void onClick(View v) {
		InputDialog alertDialog;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_title:
			alertDialog = new InputDialog(this, "提示", "确定要删除吗?", "删除",
					"取消", deleteClickListener);
			// A new dialog is built on each tap and replaces the reference kept in deleteDialog.
			deleteDialog = alertDialog;
			deleteDialog.show();
			break;
		default:
			break;
		}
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
		return super.onKeyDown(keyCode, event);
	}
}
