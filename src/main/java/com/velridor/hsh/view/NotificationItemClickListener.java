/*
 * Opens NotifactionDetial for a tapped notification row, passing the NotifactionModel under the
 * key noti.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velridor.model.NotifactionModel;

final class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    final NotifactionActivity activity;

    NotificationItemClickListener(NotifactionActivity notifactionActivity) {
        activity = notifactionActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // The raw position is saved before the null check, so it is recorded even when no screen
        // opens.
        activity.selectedPosition = position;
        NotifactionModel notifactionModel = (NotifactionModel) ((ListView) adapterView).getItemAtPosition(position);
        if (notifactionModel != null) {
            Intent intent = new Intent(activity, NotifactionDetial.class);
            intent.putExtra("noti", notifactionModel);
            activity.startActivity(intent);
        }
    }
}
