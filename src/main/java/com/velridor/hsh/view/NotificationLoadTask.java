/*
 * Loads notifications for a search model and date range in the background and stores any non-empty
 * result in NotificationDao. On the UI thread it then switches between the empty view and the
 * list, tells NotifactionActivity the load finished and refreshes it from the local cache. The
 * rows shown come from the cache, not directly from the returned list.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.view.View;

import com.velridor.database.NotificationDao;
import com.velridor.model.NoticeSearchConditionModel;
import com.velridor.model.NotifactionModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.List;

final class NotificationLoadTask extends AsyncTask {
    final NotifactionActivity activity;
    private final String endDate;
    private final NoticeSearchConditionModel model;
    private final String startDate;

    NotificationLoadTask(NotifactionActivity notifactionActivity, NoticeSearchConditionModel noticeSearchConditionModel, String startDate, String endDate) {
        activity = notifactionActivity;
        model = noticeSearchConditionModel;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        List<NotifactionModel> notificationList = AppState.getNetworkService().getNotificationList(model, startDate, endDate, activity);
        if (notificationList != null && notificationList.size() > 0) {
            // The save runs on the background thread, which keeps the database write off the UI
            // thread.
            NotificationDao.getInstance(activity).saveNotifications(notificationList);
        }
        return notificationList;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List<NotifactionModel> list = (List) obj;
        ToastUtil.dismissProgress();
        // A null result shows the empty view and a non-empty one shows the list. An empty list
        // leaves both visibilities unchanged.
        if (list == null) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else if (list.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
        NotifactionActivity.onNotificationsLoaded();
        activity.refreshFromCache();
    }
}
