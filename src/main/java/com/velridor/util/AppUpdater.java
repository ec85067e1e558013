/*
 * Holds the shared state of the in-app update flow: the current version read at construction, the
 * latest version details filled in by CheckUpdateTask or VersionCheckTask, and the dialogs and
 * listeners those steps use. checkUpdate runs a visible check with a loading dialog and toasts,
 * while fetchLatestVersion runs a quiet one. Either check may show updateDialog, whose OK button
 * leads to showVersionDialog, whose OK button starts ApkDownloadTask.
 */
package com.velridor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.velridor.dialog.InputDialog;

public final class AppUpdater {

    Context context;
    ProgressDialog downloadDialog, loadingDialog;

    String currentVersionName = "", apkFileName = "", updateContent = "",
            latestVersionCodeText = "", latestVersionName = "";

    /**
     * Holds parseIntSafe results once a check has run, so -1 marks an unparsable code.
     */
    int latestVersionCode = 0, currentVersionCode = 0;

    public AppUpdater(Context context) {
        super();
        this.context = context;
        handler = new Handler();
        this.currentVersionName = CommonUtils.getAppVersionName(context);
        this.currentVersionCode = CommonUtils.getAppVersionCode(context);
    }

    public String getCurrentVersion() {
        // Name and code are joined with no separator, so name 1.2 and code 5 give 1.25.
        return currentVersionName + currentVersionCode;
    }

    public void checkUpdate(Context context) {
        // The loading dialog is indeterminate and cancelable, and CheckUpdateTask dismisses it
        // when the request returns.
        loadingDialog =
                ProgressDialog.show(context, "",
                        "检测新版本,请稍候...", true, true);
        new CheckUpdateTask(this, context).execute();
    }

    ////////////////////////////////////////////////////////////////////

    /**
     * 检测是否可以更新
     */
    public void fetchLatestVersion() {

        new VersionCheckTask(this).execute();
    }

    /**
     * 显示下载安装界面
     */
    public void showVersionDialog() {

        StringBuffer updateSb =
                new StringBuffer().append(
                        "当前版本:").append(currentVersionName + currentVersionCode)
                        .append(
                                "最新版本:").append(latestVersionName + latestVersionCode);

        versionDialog =
                new InputDialog(context, "版本更新:",
                        updateSb.toString(), "立即更新", "下次再说",
                        versionClickListener);

        versionDialog.show();
    }

    /**
     * 显示更新界面
     */
    InputDialog updateDialog, versionDialog;

    Handler handler;

    /**
     * Field initializers run before the constructor body. These listeners only keep the reference
     * and read the owner's fields later, when a button is clicked.
     */
    private View.OnClickListener versionClickListener =
            new DownloadClickListener(this);

    View.OnClickListener updateClickListener = new UpdateDialogClickListener(this);

}
