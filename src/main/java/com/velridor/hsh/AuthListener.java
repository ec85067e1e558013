/*
 * Receives QQ Zone authorization results from ShareSDK for a QQConnection. Completion passes the
 * result map to the connection's notifyResult. An error removes the stored account, and a cancel
 * only logs.
 */
package com.velridor.hsh;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class AuthListener implements PlatformActionListener {
    final QQConnection connection;

    AuthListener(QQConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onCancel(Platform platform, int action) {
        Log.i("QQConnection", "操作取消的处理代码");
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Log.i("QQConnection", "操作成功的处理代码:action" + action + " res" + res);
        // The token and user name are read here, but their values are not used.
        this.connection.qzone.getDb().getToken();
        this.connection.qzone.getDb().getUserName();
        this.connection.notifyResult(res);
    }

    @Override
    public final void onError(Platform platform, int action, Throwable error) {
        Log.i("QQConnection", "操作失败的处理代码");
        this.connection.qzone.removeAccount();
    }
}
