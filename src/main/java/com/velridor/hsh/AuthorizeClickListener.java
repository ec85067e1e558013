/*
 * Toggles the QQ login button. When its tag equals the logout label it logs out; otherwise it
 * authorizes against QQ Zone.
 */
package com.velridor.hsh;

import android.util.Log;
import android.view.View;

import cn.sharesdk.tencent.qzone.QZone;

final class AuthorizeClickListener implements View.OnClickListener {
    final QQConnection connection;

    AuthorizeClickListener(QQConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onClick(View view) {
        if (this.connection.loginButton.getTag().equals("退出帐号")) {
            this.connection.logout();
        } else {
            Log.i("QQConnection", "authorize(new QZone(app))");
            // The QZone platform is created on the first click only and reused afterwards.
            if (this.connection.qzone == null) {
                this.connection.qzone = new QZone(this.connection.app);
            }

            this.connection.authorize(this.connection.qzone);
        }

    }
}
