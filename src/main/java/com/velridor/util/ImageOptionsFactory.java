/*
 * Builds universal-image-loader display options. One placeholder drawable is shown while loading,
 * for empty URIs and on failure. Images are cached in memory and on disk, and no scaling is
 * applied.
 */
package com.velridor.util;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.velridor.hsh.R;

public final class ImageOptionsFactory {
	
	public static DisplayImageOptions createDefaultOptions() {
		return new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.my_dialywork_photo)
			.showImageForEmptyUri(R.drawable.my_dialywork_photo)
			.showImageOnFail(R.drawable.my_dialywork_photo)
			.cacheInMemory()
			.cacheOnDisc()
			.imageScaleType(ImageScaleType.NONE)
			.build();
	}
}
