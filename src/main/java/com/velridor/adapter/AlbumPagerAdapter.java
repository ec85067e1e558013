/*
 * Pages through a fixed array of album picture paths, creating a new ImageView for every page the
 * pager asks for and removing it again in destroyItem. Each picture loads through the shared
 * ImageLoader from the shop image host, and each page gets a click listener built with this
 * adapter.
 */
package com.velridor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velridor.util.ImageOptionsFactory;

/**
 * One full-screen page per album picture (paths relative to the shop image host, as in
 * GalleryImageAdapter). A tap on a picture closes the host activity.
 */
public final class AlbumPagerAdapter extends PagerAdapter {

	/**
	 * Package-private so the click listener, built with this adapter, can reach the context.
	 */
	final Context activity;
	private final String[] picSources;
	private final DisplayImageOptions displayOptions = ImageOptionsFactory.createDefaultOptions();

	public AlbumPagerAdapter(Context activity, String[] picSources) {
		this.activity = activity;
		this.picSources = picSources;
	}

	@Override
	public int getCount() {
		// The array must be non-null; its length is fixed, so the page count never changes.
		return picSources.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Views are not reused: each instantiateItem builds a fresh view, and destroyItem drops
		// it.
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(new AlbumPagerClickListener(this));
		ImageLoader.getInstance().displayImage("http://shop.example/" + picSources[position],
				imageView, displayOptions);
		// The page must be added to the container here; the pager then matches it through
		// isViewFromObject.
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key object, so identity is enough.
		return view == object;
	}
}
