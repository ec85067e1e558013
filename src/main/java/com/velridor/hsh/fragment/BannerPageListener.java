/*
 * Keeps the banner pager looping and the indicator dots in step as pages are selected; only
 * onPageSelected has a body.
 */
package com.velridor.hsh.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

final class BannerPageListener implements ViewPager.OnPageChangeListener {
    final FragMainPage fragment;

    BannerPageListener(FragMainPage fragment) {
        this.fragment = fragment;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public final void onPageSelected(int position) {
        // the first and last pages are padding, so wrap around to the real pages
        if (position <= 0) {
            // Example with 5 entries: selecting page 0 jumps without animation to page 3, and
            // selecting page 4 jumps to page 1.
            position = FragMainPage.bannerList.size() - 2;
            this.fragment.bannerPager.setCurrentItem(FragMainPage.bannerList.size() - 2, false);
        } else if (position > FragMainPage.bannerList.size() - 2) {
            this.fragment.bannerPager.setCurrentItem(1, false);
            position = 1;
        }
        // The corrected position is saved so the banner click and the auto-scroll act on the page
        // actually shown.
        this.fragment.savedPagerPosition = position;
        int count = this.fragment.bannerIndicator.getChildCount();
        for (int k = 0; k < count; k++) {
            ImageView dot = (ImageView) this.fragment.bannerIndicator.getChildAt(k);
            dot.setTag(Integer.valueOf(k));
            // Real page p lights dot p - 1, so page 1 lights the first dot; each dot's tag is also
            // reset to its index.
            dot.setEnabled(k == position - 1);
        }
    }
}
