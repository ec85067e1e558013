/*
 * Loads an image from a site-relative path into the given view. On a 720-pixel-wide screen the
 * target width is (720 - 48) / 2 = 336.
 */
package com.velridor.hsh;

import android.widget.ImageView;

final class ImageLoadTask implements Runnable {
    final ActivityDetial detail;
    String url = "";
    ImageView imageView = null;

    public ImageLoadTask(ActivityDetial detail, String url, ImageView imageView) {
        this.detail = detail;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        this.detail.loaderSecondary.loadImage("http://coupons.example/" + this.url,
                this.imageView, (this.detail.screenWidth - 48) / 2);
    }
}
