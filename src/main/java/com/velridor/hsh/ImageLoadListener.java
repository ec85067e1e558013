package com.velridor.hsh;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {
    final AppStartActivity activity;

    ImageLoadListener(AppStartActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed load and a completed load both move on to the next screen; the start does nothing.
     */
    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason reason) {
        this.activity.startNextScreen();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.activity.startNextScreen();
    }
}
