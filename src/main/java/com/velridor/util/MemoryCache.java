/*
 * Synchronized, access-ordered map of bitmaps by id, with a size limit of one eighth of the
 * maximum heap. Only get and clear read or change the map.
 */
package com.velridor.util;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MemoryCache {
	/**
	 * Access order (the third argument, true) moves each key read through get to the end of the
	 * iteration order.
	 */
	private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5F, true));
	private long maxSize = 1000000000L;
	private long currentSize = 0L;

	public MemoryCache() {
		this.maxSize = (Runtime.getRuntime().maxMemory() / 8L);
	}

	public final Bitmap get(String id) {
		try {
			Bitmap bitmap;
			if (!this.cache.containsKey(id))
				bitmap = null;
			else {
				bitmap = (Bitmap) this.cache.get(id);
			}
			return bitmap;
		} catch (NullPointerException e) {
		}
		return null;
	}

	public final void clear() {
		this.cache.clear();
	}
}
