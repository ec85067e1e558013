package com.velridor.util;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class ImageOptionsFactory {
	
	/**
	 * Each call builds a new options object; the same drawable resource is passed to three
	 * setters.
	 */
	public static DisplayImageOptions createDefaultOptions() {
		return new DisplayImageOptions.Builder()
			.showImageOnLoading(2130837771)
			.showImageForEmptyUri(2130837771)
			.showImageOnFail(2130837771)
			.cacheInMemory()
			.cacheOnDisc()
			.imageScaleType(ImageScaleType.NONE)
			.build();
	}
}
