/*
 * Caches the title, time and icon views of one notification row and records the
 * NotificationAdapter that created it.
 */
package com.velridor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class NotificationHolder {
    final NotificationAdapter owner;
	TextView titleView;
	TextView timeView;
	ImageView iconView;
	
	NotificationHolder(NotificationAdapter owner) {
        this.owner = owner;
    }

}
