package com.velridor.hsh;

import com.nostra13.universalimageloader.core.assist.FailReason;

final class ImageLoadListener implements com.nostra13.universalimageloader.core.assist.b {
    final AppStartActivity activity;

    ImageLoadListener(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
    }

    /**
     * A failed load and b() both move on to the next screen; a() does nothing.
     */
    @Override
    public final void a(FailReason reason) {
        this.activity.startNextScreen();
    }

    @Override
    public final void b() {
        this.activity.startNextScreen();
    }
}
