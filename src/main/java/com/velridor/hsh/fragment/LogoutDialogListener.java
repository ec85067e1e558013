/*
 * Handles the two buttons of the logout dialog opened from FragPesonal. Cancel only dismisses it;
 * confirm logs the user out and opens the main activity. Other view ids are ignored.
 */
package com.velridor.hsh.fragment;

import android.view.View;

import com.velridor.database.UserOperation;
import com.velridor.hsh.HSHMainActivity;
import com.velridor.hsh.R;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;

final class LogoutDialogListener implements View.OnClickListener {
    final FragPesonal fragment;

    LogoutDialogListener(FragPesonal fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_button_cancel:
                this.fragment.confirmDialog.dismiss();
                return;
            case R.id.dialog_button_ok:
                    // A third-party account is removed only when the fragment holds that
                    // platform's object; a null field is skipped.
                    if (fragment.qzone != null) {
                        fragment.qzone.removeAccount();
                    }
                    if (fragment.sinaWeibo != null) {
                        fragment.sinaWeibo.removeAccount();
                    }
                // Clears the in-memory user, the saved password, username and auto-login values,
                // and the locally stored user, then marks the app as a guest.
                AppState.setUserInfo(null);
                PrefsUtil.putString(this.fragment.baseContext, "pass", null);
                PrefsUtil.putString(this.fragment.baseContext, "username", null);
                PrefsUtil.putString(this.fragment.baseContext, "autologinparamer", null);
                UserOperation.getInstance(this.fragment.baseContext);
                UserOperation.deleteUser();
                AppState.userType = AppState.TYPE_GUEST;
                // The "exit_user" broadcast goes out before the main activity is opened, and the
                // dialog is dismissed last.
                CommonUtils.sendBroadcastAction(this.fragment.baseContext, "exit_user");
                CommonUtils.openActivity(this.fragment.baseContext, HSHMainActivity.class);
                this.fragment.confirmDialog.dismiss();
                return;
        }
    }
}
