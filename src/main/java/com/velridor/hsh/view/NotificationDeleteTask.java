/*
 * Deletes a notification on the server in the background through fetchWithParams, using its id,
 * user id and token. Back on the UI thread, it removes the notification from the local
 * NotificationDao store only if the server reports success. A success or failure toast follows,
 * and NotifactionDetial is finished in either case.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.database.NotificationDao;
import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class NotificationDeleteTask extends AsyncTask {
    final NotifactionDetial detail;
    private final String id;
    private final String token;
    private final String userId;

    NotificationDeleteTask(NotifactionDetial notifactionDetial, String id, String userId, String token) {
        detail = notifactionDetial;
        this.id = id;
        this.userId = userId;
        this.token = token;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return AppState.getNetworkService().fetchWithParams(id, userId, token);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String str;
        // The result must be non-null, because getSuccess is called on it directly.
        OutPutParamer outPutParamer = (OutPutParamer) obj;
        ToastUtil.dismissProgress();
        if (outPutParamer.getSuccess()) {
            str = "删除成功";
            NotificationDao.getInstance(detail).deleteNotification(id);
        } else {
            str = "删除失败";
        }
        ToastUtil.showToast(detail, str);
        detail.finish();
    }
}
