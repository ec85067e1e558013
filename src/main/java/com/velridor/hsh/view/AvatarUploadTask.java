/*
 * Uploads a new avatar for the signed-in user off the main thread. The constructor turns the
 * bitmap into a string, doInBackground sends it with the stored user id and auto-login key, and
 * onPostExecute hides the loading toast and reports the result.
 */
package com.velridor.hsh.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.velridor.util.AppState;
import com.velridor.util.BitmapHelper;
import com.velridor.util.ToastUtil;

final class AvatarUploadTask extends AsyncTask<Object, Void, Object> {
    final PersonInfoModify activity;
    boolean uploadSuccess;
    String avatarPath;

    AvatarUploadTask(PersonInfoModify act, Bitmap bmp) {
        activity = act;
        // The bitmap is encoded on the calling thread, before the task runs.
        avatarPath = BitmapHelper.bitmapToString(bmp);
        uploadSuccess = false;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        int userId = AppState.getUserId(activity);
        String sessionKey = AppState.getAutoLoginParam(activity);

        // For a user id of zero or less, or an empty key, the upload is skipped and uploadSuccess
        // stays false, so no success toast appears.
        if (userId > 0 && !sessionKey.equals("")) {
            uploadSuccess = AppState.getNetworkService().savePath(activity, userId, sessionKey, avatarPath);
        }

        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        ToastUtil.dismissLoading();
        Log.i("cp", "PersonInfoModify ---- 照片是否上传成功..." + uploadSuccess);
        if (uploadSuccess) {
            // A successful upload also switches the app-wide user type to member.
            AppState.userType = AppState.TYPE_MEMBER;
            ToastUtil.show(activity, "头像上传成功");
        }
    }
}
