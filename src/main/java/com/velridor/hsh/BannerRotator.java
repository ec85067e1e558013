/*
 * Advances the main screen's banner pager and reschedules itself on the activity's handler every
 * ten seconds. The reschedule happens even when the list is empty.
 */
package com.velridor.hsh;

/**
 * 广告条倒计时改变
 */
final class BannerRotator implements Runnable {
	final HSHMainActivity activity;

	BannerRotator(HSHMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (HSHMainActivity.bannerList != null
				&& HSHMainActivity.bannerList.size() > 0) {
			this.activity.bannerPosition = this.activity.bannerPager
					.getCurrentItem();
			// With 5 entries the divisor is 3, so item 3 gives 3 % 3 + 1 = 1 and item 1 gives 2,
			// cycling through positions 1 to 3.
			this.activity.bannerPosition = this.activity.bannerPosition
					% (HSHMainActivity.bannerList.size() - 2) + 1;
			this.activity.bannerPager
					.setCurrentItem(this.activity.bannerPosition);
		}
		this.activity.handler.postDelayed(this.activity.autoScrollTask, 10000L);
	}
}
