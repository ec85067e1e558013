/*
 * Handles the logout dialog buttons on the personal center. Confirm removes any QQ Zone and Sina
 * Weibo accounts and clears the stored user from app state, preferences and the local table. It
 * then sets the guest type, broadcasts exit_user, opens the main screen and finishes. Cancel only
 * dismisses the dialog.
 */
package com.velridor.hsh;

import android.view.View;

import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;
import com.velridor.database.UserOperation;

final class ExitAccountClickListener implements View.OnClickListener {
	final PersonalCenterActivity activity;

	ExitAccountClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			if (activity.qzone != null) {
				activity.qzone.removeAccount();
			}
			if (activity.sinaWeibo != null) {
				activity.sinaWeibo.removeAccount();
			}

			// 1.清除本地缓存中的用户信息
			AppState.setUserInfo(null);
			PrefsUtil.putString(activity, "pass", null);
			PrefsUtil.putString(activity, "username", null);
			PrefsUtil.putString(activity, "autologinparamer", null);

			UserOperation.getInstance(activity);
			UserOperation.deleteUser();

			// The guest type is set before the broadcast, so it already holds when exit_user is
			// sent.
			AppState.userType = AppState.TYPE_GUEST;
			CommonUtils.sendBroadcastAction(activity, "exit_user");

			CommonUtils.openActivity(activity, HSHMainActivity.class);

			activity.finish();
			// 继续执行下面的分支，关闭对话框

		case R.id.btn_cancel:
			activity.logoutDialog.dismiss();
			break;
		default:
			break;
		}

	}
}
