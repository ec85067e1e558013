/*
 * Reloads the main screen's banners when a broadcast with action "banner" arrives; other actions
 * are ignored.
 */
package com.velridor.hsh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广告条广播接收
 */
final class BannerReceiver extends BroadcastReceiver {
	final HSHMainActivity activity;

	BannerReceiver(HSHMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("banner")) {
			this.activity.loadBanners();
		}
	}
}
