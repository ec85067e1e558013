/*
 * Runs a quiet version check. It fetches the version record in the background and, on the main
 * thread, shows the update prompt only when a newer version exists. Unlike CheckUpdateTask, it
 * shows no loading dialog or toasts and skips the SD card check. It also requires a version name,
 * and it stores the update text only when it offers the update.
 */
package com.velridor.util;

import android.os.AsyncTask;

import com.velridor.dialog.InputDialog;
import com.velridor.model.VersionModel;

/**
 * 检测版本更新
 */
final class VersionCheckTask extends AsyncTask<Void, Void, VersionModel> {
    final AppUpdater owner;

    VersionCheckTask(AppUpdater appUpdater) {
        super();
        this.owner = appUpdater;
    }

    @Override
    protected VersionModel doInBackground(Void... params) {
        return AppState.getNetworkService().getVersion("getuverandroid");
    }

    @Override
    protected void onPostExecute(VersionModel result) {
        if (result != null) {
            String versionName = result.getVerName();
            if (result != null && result.getVerCode() != null
                    && versionName != null) {
                owner.latestVersionCode =
                        CommonUtils.parseIntSafe(result.getVerCode());
                // parseIntSafe returns 0 or -1 for an unusable code. In that case only
                // latestVersionCode has changed on the owner.
                if (owner.latestVersionCode == 0
                        || owner.latestVersionCode == -1) {
                    return;

                } else {
                    owner.apkFileName = result.getApkname();
                    owner.latestVersionName = versionName;

                    // 不是最新时提示更新
                    if (owner.latestVersionCode >= owner.currentVersionCode
                            && !(owner.latestVersionCode == owner.currentVersionCode
                            && owner.currentVersionName
                                    .equals(owner.latestVersionName))) {

                        // Reached when the latest code is higher, or equal with a different name.
                        // Against current 5/1.2, latest 6 or 5/1.3 prompts, while latest 4 does
                        // not.
                        owner.updateContent = result.getUpdatecontent();

                        // 更新
                        owner.updateDialog =
                                new InputDialog(owner.context, "更新提示:", "新版本增加功能有: \n"
                                        + owner.updateContent, "立即更新", "下次再说",
                                        owner.updateClickListener);
                        owner.updateDialog.show();
                    }
                    super.onPostExecute(result);
                }
            }
        }
    }
}
