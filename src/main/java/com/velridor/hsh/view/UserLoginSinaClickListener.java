/*
 * Starts a Sina Weibo login. An existing instance that reports isValid first triggers
 * activity.clearAccounts. Otherwise a log line is written and a missing instance is created with
 * the application context. requestUserInfo is then called with "weibo_sina" on every click.
 */
package com.velridor.hsh.view;

import android.util.Log;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * 使用新浪微博登录
 */
final class UserLoginSinaClickListener implements View.OnClickListener{
    final UserLogin activity;
    UserLoginSinaClickListener(UserLogin activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        if(activity.sinaWeibo != null && activity.sinaWeibo.isValid()){
            activity.clearAccounts();
        }else {
            Log.i("UserLogin", "weibo_sina");
            if(activity.sinaWeibo == null) {
                activity.sinaWeibo = new SinaWeibo(activity.appContext);
            }
        }
        UserLogin.requestUserInfo(activity, "weibo_sina");
    }
}
