/*
 * Page listener for HowHSHActivity's pager: shows skipButton only on page index 3 and moves the
 * disabled state in indicatorLayout to the selected page's dot.
 */
package com.velridor.hsh;

import android.support.v4.view.ViewPager;
import android.view.View;

final class HowHSHPageChangeListener implements ViewPager.OnPageChangeListener {

	final HowHSHActivity activity;

	HowHSHPageChangeListener(HowHSHActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		if(arg0 == 3){
			activity.skipButton.setVisibility(View.VISIBLE);
		}else{
			activity.skipButton.setVisibility(View.GONE);
		}
		activity.indicatorLayout.getChildAt(currentPage).setEnabled(true);
		activity.indicatorLayout.getChildAt(arg0).setEnabled(false);
		currentPage = arg0;
	}
	
	/**
	 * Index of the dot last disabled. It starts at 0, so the first selection re-enables child 0.
	 * Example: going from page 1 to 3 enables child 1 and disables child 3.
	 */
	int currentPage;
}
