/*
 * Pages over ImageViews that the caller builds and owns. instantiateItem adds the view at that
 * position to the container and returns it as the key, and destroyItem removes it, so the same
 * views are reused while the user swipes back and forth.
 */
package com.velridor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages over ready-made ImageViews (the home banner carousel).
 */
public final class SlideImageAdapter extends PagerAdapter {

	/**
	 * The list is read at each call, so its size must not change without the pager being told.
	 */
	private final ArrayList<ImageView> images;

	public SlideImageAdapter(Context context, ArrayList<ImageView> images) {
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = images.get(position);
		// A view can have only one parent, so it must be removed in destroyItem before the pager
		// adds it again; addView fails on a view that still has one.
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
