/*
 * Runs the user-requested version check. It fetches the version record off the main thread, then
 * on the main thread dismisses the loading dialog and copies the record into the AppUpdater. It
 * then tells the user the app is current, or that an update needs an SD card, or it shows the
 * update dialog. A record with no version code, with a zero or unparsable code, or with no update
 * text ends the check silently.
 */
package com.velridor.util;

import android.content.Context;
import android.os.AsyncTask;

import com.velridor.dialog.InputDialog;
import com.velridor.model.VersionModel;

/**
 * 检测版本更新
 */
final class CheckUpdateTask extends AsyncTask<Void, Void, VersionModel> {

    final AppUpdater owner;

    private final Context context;

    CheckUpdateTask(AppUpdater appUpdater, Context context) {
        super();
        this.owner = appUpdater;
        this.context = context;

    }

    @Override
    protected VersionModel doInBackground(Void... params) {
        return AppState.getNetworkService().getVersion("getuverandroid");
    }

    @Override
    protected void onPostExecute(VersionModel result) {
        if (owner.loadingDialog != null)
            owner.loadingDialog.dismiss();
        VersionModel verModel = result;
        if (verModel != null && verModel.getVerCode() != null) {
            owner.apkFileName = verModel.getApkname();
            owner.latestVersionName = verModel.getVerName();
            owner.latestVersionCodeText = verModel.getVerCode();
            owner.latestVersionCode =
                    CommonUtils.parseIntSafe(owner.latestVersionCodeText);
            owner.updateContent = verModel.getUpdatecontent();
            // parseIntSafe gives -1 for text such as 5a; 0 here means the server literally sent 0,
            // because null was excluded above.
            if (owner.latestVersionCode == 0 || owner.updateContent == null
                    || owner.latestVersionCode == -1) {
            } else {
                // The app counts as up to date when the latest code is lower, or equal with the
                // same name. Current 5/1.2 against latest 5/1.3 still offers the update.
                if (owner.latestVersionCode < owner.currentVersionCode
                        || (owner.latestVersionCode == owner.currentVersionCode
                        && owner.currentVersionName.equals(owner.latestVersionName))) {
                    ToastUtil.showToast(context, "当前已经是最新版本,不需要更新");
                } else {
                    // 存在sdcard 更新
                    if (CommonUtils.isSdCardMounted() && verModel != null) {
                        owner.updateDialog =
                                new InputDialog(owner.context, "更新提示:", "新版本增加功能有: \n"
                                        + owner.updateContent, "立即更新", "下次再说",
                                        owner.updateClickListener);
                                owner.updateDialog.show();
                    } else {
                        // This toast uses the task's context, while the dialog above is built on
                        // owner.context.
                        ToastUtil.showToast(context, "检测到新版本,但SDCard不可用,无法更新");
                    }
                }
            }
        }
    }
}
