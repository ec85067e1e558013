/*
 * Posts and cancels status-bar notifications by id. The alertType passed to showNotification is
 * the id cancelNotification needs to remove that notification.
 */
package com.velridor.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.velridor.hsh.R;
import com.velridor.hsh.view.NotifactionActivity;

public final class NotificationHelper {
	// 通知管理
	private NotificationManager notificationManager = null;

	private Context context;
	public NotificationHelper(Context c) {
		this.context = c;
	}
 
  /**
   * 取消通知
   * 
   * @param alertType
   */
  public final void cancelNotification(final int alertType) {
    // 初始化 通知管理
    notificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);

    // 取消 通知栏对象
    notificationManager.cancel(alertType);
  }

  /**
   * 显示通知
   * @param alertType
   */
  public final void showNotification(final int alertType, final String title,
          final String msg) {
    // Fetched again on every call, so the field only holds the manager from the last call.
    notificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
    // The ticker text is fixed, whatever title and msg are passed.
    CharSequence tickerText = "你有一条新消息";

    // 新建 通知栏对象
    Notification notification = new Notification(R.drawable.ic_launcher, tickerText,
            System.currentTimeMillis());

    /* 常驻通知，并显示LED灯 */
    notification.flags |= Notification.FLAG_ONGOING_EVENT;
    // 点击后，消息会自动消失
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    // The LED only lights with this flag together with ledARGB and ledOnMS. ledOffMS is left at
    // zero.
    notification.flags |= Notification.FLAG_SHOW_LIGHTS;

    // 振动、闪烁
    notification.defaults = Notification.DEFAULT_VIBRATE;
    notification.ledARGB = Color.BLUE;
    // Given in milliseconds, so the LED stays on for 5000 ms.
    notification.ledOnMS = 5000;

    // 创建 事件
    Intent intent=new Intent(context,NotifactionActivity.class);
    // Request code 0 and flags 0 on the same Intent mean each notification from this helper gets
    // one shared PendingIntent, which opens NotifactionActivity.
    PendingIntent contentIntent = PendingIntent.getActivity(context, 0,intent, 0);

    // 设置 事件显示
    notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title)
            .setContentText(msg).setContentIntent(contentIntent).build();

    // 向 管理里发送 通知
    notificationManager.notify(alertType, notification);
  }

}
