/*
 * On what 0, finds the splash view, shows the start image in it, and queues loading of the start
 * page image on the activity's shared executor. Other messages are ignored.
 */
package com.velridor.hsh;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.velridor.service.StartPageImageLoader;

final class StartHandler extends Handler {
    final AppStartActivity activity;

    StartHandler(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            this.activity.splashView = (ImageView) this.activity.findViewById(R.id.iv_splash);
            AppStartActivity.showStartImage(this.activity, this.activity.splashView);
            AppStartActivity.executor.execute(new StartPageImageLoader(this.activity));
        }
    }
}
