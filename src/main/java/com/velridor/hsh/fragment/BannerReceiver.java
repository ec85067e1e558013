/*
 * Reloads the main page banners when a broadcast with the action "banner" arrives; other actions
 * are ignored.
 */
package com.velridor.hsh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BannerReceiver extends BroadcastReceiver {
    final FragMainPage fragment;

    BannerReceiver(FragMainPage fragment) {
        this.fragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("banner")) {
            this.fragment.refreshBanners();
        }
    }
}
