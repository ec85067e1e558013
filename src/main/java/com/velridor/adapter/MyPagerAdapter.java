/*
 * Serves the four guide pictures as ViewPager pages. Each page is a new ImageView that shows one
 * drawable from PAGES, is added to the container when the pager asks for it and is removed in
 * destroyItem. The page view is also the key object.
 */
package com.velridor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velridor.hsh.R;

/**
 * The four pages of the "how HSH works" guide, one full-screen picture each.
 */
public final class MyPagerAdapter extends PagerAdapter {

	/**
	 * Array order is page order; the page count comes from its length.
	 */
	private static final int[] PAGES = { R.drawable.guide_1, R.drawable.guide_2,
			R.drawable.guide_3, R.drawable.guide_4 };

	private final Context context;

	public MyPagerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return PAGES.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(context);
		// FIT_XY stretches each picture to fill the page and ignores its aspect ratio.
		page.setScaleType(ImageView.ScaleType.FIT_XY);
		page.setImageResource(PAGES[position]);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
