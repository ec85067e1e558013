package com.velridor.util;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.d_2;

public final class ImageOptionsFactory {
	
	/**
	 * Each call builds a new options object; the same drawable resource is passed to three
	 * setters.
	 */
	public static d_2 createDefaultOptions() {
		return new com.nostra13.universalimageloader.core.e()
			.a(2130837771)
			.b(2130837771)
			.c(2130837771)
			.b()
			.c()
			.a(ImageScaleType.NONE)
			.d();
	}
}
