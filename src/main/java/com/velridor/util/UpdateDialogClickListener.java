/*
 * Handles the update prompt's buttons: OK opens the version dialog, and both buttons dismiss the
 * prompt.
 */
package com.velridor.util;

import android.view.View;

import com.velridor.hsh.R;

/**
 * 版本更新对话框监听器
 */

final class UpdateDialogClickListener implements View.OnClickListener {
    final AppUpdater owner;

    UpdateDialogClickListener(final AppUpdater appUpdater) {
        super();
        this.owner = appUpdater;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.dialog_button_ok:
            owner.showVersionDialog();
        // OK falls through here, so the prompt closes after the version dialog is shown.
        case R.id.dialog_button_cancel:
            owner.updateDialog.dismiss();
            break;

        default:
            break;
        }
    }
}
