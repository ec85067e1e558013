/*
 * Loads the large banner image from a site-relative path into the banner view, sized to the screen
 * width.
 */
package com.velridor.hsh;

final class BannerLoadRunnable implements Runnable {
    final ActivityDetial detail;

    BannerLoadRunnable(ActivityDetial detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        this.detail.loaderMain.loadImage("http://coupons.example/" + this.detail.bannerSrcBig,
                this.detail.ivBanner, this.detail.screenWidth);
    }
}
