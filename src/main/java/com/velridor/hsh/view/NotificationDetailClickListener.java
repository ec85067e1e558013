/*
 * Handles the buttons of NotifactionDetial's delete dialog. OK requests deletion of the shown
 * notification with the stored user name and auto-login parameter, closes the dialog, opens
 * NotifactionActivity and finishes the detail screen. Cancel only closes the dialog.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;

final class NotificationDetailClickListener implements View.OnClickListener {
    final NotifactionDetial detail;

    NotificationDetailClickListener(NotifactionDetial notifactionDetial) {
        detail = notifactionDetial;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_button_ok:
                // The numeric notification ID is turned into a String for deleteNotification.
                detail.deleteNotification(new StringBuilder(String.valueOf(detail.notification.getID())).toString(), AppState.getUsername(detail), AppState.getAutoLoginParam(detail));
                detail.deleteDialog.dismiss();
                CommonUtils.openActivity(detail, NotifactionActivity.class);
                detail.finish();
                return;
            case R.id.dialog_button_cancel:
                detail.deleteDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
