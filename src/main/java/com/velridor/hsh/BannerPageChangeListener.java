/*
 * Keeps a looping banner pager on its real pages and lights the matching indicator dot. bannerList
 * holds the real images, with a copy of the last one at index 0 and a copy of the first at the
 * end. Sliding onto a copy jumps, without animation, to the real page it mirrors.
 */
package com.velridor.hsh;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
  final HSHMainActivity activity;

  private BannerPageChangeListener(final HSHMainActivity activity) {
    this.activity = activity;
  }

  BannerPageChangeListener(final HSHMainActivity activity, byte unused) {
    this(activity);
  }

  @Override
  public final void onPageScrollStateChanged(int state) {}

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public final void onPageSelected(int position) {
    int pos = position;
    // Example with three real images (list size 5): selecting 0 jumps to 3, and selecting 4 jumps
    // to 1.
    if (pos <= 0) {
      pos = HSHMainActivity.bannerList.size() - 2;
      activity.bannerPager.setCurrentItem(HSHMainActivity.bannerList.size() - 2, false);
    } else if (pos > HSHMainActivity.bannerList.size() - 2) {
      pos = 1;
      activity.bannerPager.setCurrentItem(1, false);
    }

    activity.bannerPosition = pos;
    int childCount = activity.indicatorLayout.getChildCount();
    for (int i = 0; i < childCount; i++) {
      ImageView v = (ImageView) activity.indicatorLayout.getChildAt(i);
      v.setTag(Integer.valueOf(i));
      // Dot i matches page i + 1, so page 1 lights dot 0.
      v.setEnabled(i == pos - 1);
    }
  }
}
