/*
 * Supplies full-size ZoomImageView pages for a Gallery, one page per relative image path in the
 * urls array. Each page starts with a loading drawable while the shared ImageLoader fetches the
 * path. The path is prefixed with a fixed base address, and the fetch uses the default
 * DisplayImageOptions from ImageOptionsFactory.
 */
package com.velridor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.velridor.hsh.R;
import com.velridor.ui.ZoomImageView;
import com.velridor.util.ImageOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class GalleryImageAdapter extends BaseAdapter {

	private String[] urls = null;
	Activity activity;
	ZoomImageView imageView = null;

	private DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public GalleryImageAdapter(Activity activity, String[] urls) {
		this.activity = activity;
		this.urls = urls;
		displayOptions = ImageOptionsFactory.createDefaultOptions();
	}

	@Override
	public int getCount() {
		// A null array gives an empty gallery.
		return urls != null ? urls.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; a path reaches the screen only through its view.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String url = "http://shop.example/" + urls[position];
		if (convertView == null) {
			imageView = new ZoomImageView(activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			imageView.setImageResource(R.drawable.loading);
			imageView.setTag(imageView);
		} else {
			imageView = (ZoomImageView) convertView.getTag();
		}
		// Every bind starts a new load for the current position's address.
		imageLoader.displayImage(url, imageView, displayOptions);
		return imageView;
	}
}
