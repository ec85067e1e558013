/*
 * Starts a QZone login. An existing instance that reports isValid first triggers
 * activity.clearAccounts, and a missing one is created with the application context.
 * requestUserInfo is then called with "qzone" on every click.
 */
package com.velridor.hsh.view;

import android.view.View;

import cn.sharesdk.tencent.qzone.QZone;

/**
 * 用空间登录
 */
final class UserLoginQZoneClickListener implements View.OnClickListener{
    final UserLogin activity;
    UserLoginQZoneClickListener(UserLogin activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        if(activity.qzone != null && activity.qzone.isValid()){
            activity.clearAccounts();
        }else {
            if(activity.qzone == null) {
                activity.qzone = new QZone (activity.appContext);
            }
        }
        UserLogin.requestUserInfo(activity, "qzone");
    }
}
