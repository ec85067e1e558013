/*
 * Handles the version dialog's buttons: OK starts ApkDownloadTask, and both buttons close the
 * dialog.
 */
package com.velridor.util;

import android.app.ProgressDialog;
import android.view.View;

import com.velridor.hsh.R;

/**
 * 版本更新对话框监听器
 */

final class DownloadClickListener implements View.OnClickListener {
    final AppUpdater owner;

    DownloadClickListener(final AppUpdater appUpdater) {
        super();
        this.owner = appUpdater;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.dialog_button_ok:
            owner.downloadDialog = new ProgressDialog(owner.context);
            owner.downloadDialog.setTitle("正在下载");
            owner.downloadDialog.setIndeterminate(false);
            owner.downloadDialog.setMax(100);
            owner.downloadDialog.setMessage("请稍候...");
            owner.downloadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The download task's constructor installs its own progress dialog on the owner.
            new ApkDownloadTask(owner, owner.context).execute();
        // There is no break above, so OK falls through here and the version dialog closes once the
        // download has started.
        case R.id.dialog_button_cancel:
            owner.versionDialog.dismiss();
            break;

        default:
            break;
        }
    }
}
