/*
 * Moves the main page's banner pager forward one page, then reposts itself on the fragment's
 * handler so it runs again every 10 seconds.
 */
package com.velridor.hsh.fragment;

final class BannerAutoScroller implements Runnable {
    final FragMainPage fragment;

    BannerAutoScroller(FragMainPage fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        if ((FragMainPage.bannerList != null) && (FragMainPage.bannerList.size() > 0)) {
            this.fragment.savedPagerPosition = this.fragment.bannerPager.getCurrentItem();
            // Skips the padding pages. With 5 entries (3 real pages), positions 1, 2 and 3 become
            // 2, 3 and 1, because 1 + p % 3.
            this.fragment.savedPagerPosition = (1 + this.fragment.savedPagerPosition % (-2 + FragMainPage.bannerList.size()));
            this.fragment.bannerPager.setCurrentItem(fragment.savedPagerPosition);
        }
        // It reposts itself even when the list is empty, so scrolling starts once banners arrive.
        this.fragment.handler.postDelayed(this.fragment.bannerAutoScroll, 10000L);
    }
}
