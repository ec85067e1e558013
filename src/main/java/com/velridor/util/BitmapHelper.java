/*
 * Bitmap utilities: a shared cache of up to 20 bitmaps, a sample-size calculation for decoding,
 * scaling, circular and rounded-corner masks, JPEG recompression toward 100 KB, and Base64
 * encoding. Both masks draw a shape first and then the bitmap with SRC_IN, so only pixels inside
 * the shape remain.
 */
package com.velridor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmap helpers: a small in-memory cache, scaling, round shapes and encoding for upload.
 */
public final class BitmapHelper {

	private static final int CACHE_SIZE = 20;
	private static final int MAX_SIDE = 1024;
	private static final int MAX_UPLOAD_BYTES = 100 * 1024;

	/** Least recently used entries drop out first; null values are allowed. */
	private static final Map<String, Bitmap> cache = Collections.synchronizedMap(
			new LinkedHashMap<String, Bitmap>(CACHE_SIZE, 0.75F, true) {
				// Access order (the true flag) moves each read entry to the end, and this hook
				// drops the eldest entry once a 21st is put, so the map never holds more than 20.
				@Override
				protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
					return size() > CACHE_SIZE;
				}
			});

	/**
	 * Returns the shared synchronized map itself; as with any Collections.synchronizedMap, callers
	 * that iterate it must synchronize on it.
	 */
	public static Map<String, Bitmap> getCache() {
		return cache;
	}

	/** Power-of-two sample size that keeps both sides within 1024 px. */
	public static int computeSampleSize(BitmapFactory.Options options) {
		int sampleSize = 1;
		// Division is integer, so 2049 px at sample 2 gives 1024 and stops there. Example:
		// 3000x2000 tries 1, then 2 (1500 is still too wide), then 4 (750x500), and returns 4.
		while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	public static void setBitmap(ImageView view, Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/** Circular crop from the centre of the bitmap. */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// The square uses the shorter side and is centred: 200x100 gives side 100, left 50, top 0.
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int left = (bitmap.getWidth() - side) / 2;
		int top = (bitmap.getHeight() - side) / 2;
		Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(side / 2F, side / 2F, side / 2F, paint);
		// SRC_IN keeps the bitmap only where the circle was drawn, leaving the corners transparent
		// in the ARGB_8888 output.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side),
				new Rect(0, 0, side, side), paint);
		return output;
	}

	/** Rounded corners with radius radiusX horizontally and radiusY vertically. */
	public static Bitmap roundCorners(int radiusX, float radiusY, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), radiusX, radiusY, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** JPEG-recompresses the bitmap until it is at most 100 KB (or quality 10). */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		byte[] data = toJpeg(bitmap, 100);
		// Quality 100 is tried first, then 90, 80 and so on down to 10. The last bytes are decoded
		// even if they still exceed 100 KB.
		for (int quality = 90; data.length > MAX_UPLOAD_BYTES && quality >= 10; quality -= 10) {
			data = toJpeg(bitmap, quality);
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** Base64 of the JPEG bytes, as sent to the server. */
	public static String bitmapToString(Bitmap bitmap) {
		// NO_WRAP keeps the Base64 text on one line with no line breaks.
		return Base64.encodeToString(toJpeg(bitmap, 100), Base64.NO_WRAP);
	}

	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	private static byte[] toJpeg(Bitmap bitmap, int quality) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		return out.toByteArray();
	}
}
