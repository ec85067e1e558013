/*
 * Sends a postWithParams call with a notification id, user id and token on a background thread and
 * returns null. onPostExecute does nothing, so no outcome reaches NotifactionDetial.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.util.AppState;

final class NotificationUpdateTask extends AsyncTask {
    final NotifactionDetial detail;
    private final String id;
    private final String token;
    private final String userId;

    NotificationUpdateTask(NotifactionDetial notifactionDetial, String id, String userId, String token) {
        detail = notifactionDetial;
        this.id = id;
        this.userId = userId;
        this.token = token;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        AppState.getNetworkService().postWithParams(id, userId, token);
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
    }
}
