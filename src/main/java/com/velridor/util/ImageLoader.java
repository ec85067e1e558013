/*
 * Loads remote images into ImageViews. displayImage, displayRounded and displayWithRatio record
 * each view's URL, check the memory cache, and on a miss submit a BitmapLoadRunnable to a
 * five-thread pool. loadImage does the loading on the calling thread instead. A recycled view can
 * be rebound to a new URL before its earlier load finishes, so isViewReused checks each request
 * against viewUrls and stale results are dropped. cornerRadius, roundRatio, targetWidth,
 * targetHeight and rounded are shared by all requests of one loader and read when a load runs, so
 * changing them also affects loads already queued.
 */
package com.velridor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class ImageLoader {
	Context context;

	// 内存缓存
	private MemoryCache memoryCache = new MemoryCache();
	// 圆角半径
	int cornerRadius = 0;
	
	/**
	 * Weak keys let views that are no longer referenced drop out of the map. The synchronized
	 * wrapper is needed because worker threads read it while the UI thread writes to it.
	 */
	private Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	// 缩放后的图片高宽
	int targetHeight = 0;
	int targetWidth = 0;
	// 圆形图标
	boolean rounded = false;
	
	// 圆角比率
	float roundRatio = 0F;

	// 文件缓存路径配置
	private SettingKeyHolder diskCache;
	private ExecutorService executor;
	private BitmapHelper bitmapHelper;

	public ImageLoader(Context context) {
		this.bitmapHelper = new BitmapHelper();
		// 默认的文件缓存路径配置
		this.diskCache = new AppFilesCachePath();
		// 请求执行器（固定5个线程）
		this.executor = Executors.newFixedThreadPool(5);
		this.context = context;
	}
	
	/**
	 * 返回地址的图片
	 * @param url
	 * @param context
	 * @return
	 */
	public static Bitmap downloadBitmap(String url,Context context) {  
		Md5Encoder.encode(url.getBytes());
		Environment.getExternalStorageDirectory().getAbsolutePath();
		
		Bitmap bitmap = null;  
		InputStream in = null;  
		try {  
			// Only a 200 status yields a stream. Any other status returns null.
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() == 200) {
				in = response.getEntity().getContent();
			}
			if (in == null) {
				return null;
			}
			BitmapFactory.Options o = new BitmapFactory.Options();  
			o.inJustDecodeBounds = true;  
			o.inSampleSize = BitmapHelper.computeSampleSize(o);  
			o.inJustDecodeBounds = false;  
			bitmap  = BitmapFactory.decodeStream(in, null, o);
			
			// The decoded bitmap is also stored through ImageStoreManager. Any exception,
			// including one from that store, makes the method return null.
			ImageStoreManager.getInstance().saveBitmap(url,bitmap,context);
		} catch (Exception e) {  
			return null;  
		} finally {  
			try {  
				if (in != null)  
					in.close();  
			} catch (IOException e) {  
				e.printStackTrace();  
			}  
		}  
		return bitmap;  
	} 
	/**
	 * Copies in 1 KB chunks until end of stream. A read or write error is logged and rethrown
	 * unchecked.
	 */
	private static void copyStream(InputStream is, OutputStream os) {
		final int buffer_size = 1024;
		try {
			byte[] bytes = new byte[buffer_size];
			for (;;) {
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1) {
					break;
				}
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {
			Log.e("", "CopyStream catch Exception...");
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Each call creates a new request. The executor queues it until one of its five threads is
	 * free.
	 */
	private void submitLoad(String url, ImageView imageView) {
		ImageLoadRequest p = new ImageLoadRequest(this, url, imageView);
		executor.submit(new BitmapLoadRunnable(this, p));
	}

	public final Bitmap loadBitmap(String url) {
		// The cache file is named from the URL's hashCode through AppFilesCachePath, so URLs with
		// equal hash codes share one file.
		SettingKeyHolder diskcache = diskCache;
		// 由网络url的hashCode生成缓存文件路径
		final File f = new File(diskcache.processKey(url));

		Bitmap b = null;
		// From SD cache
		if (f.exists()) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = false;

			// 解码完整图片
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(f);
				b = BitmapFactory.decodeStream(fis,
						null, o);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fis != null)
						fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		if (b == null) {
			// 网络获取图片
			InputStream is = null;
			OutputStream os = null;
			try {
				final URL imgUrl = new URL(url);
				final HttpURLConnection imgConn = (HttpURLConnection) imgUrl
						.openConnection();
				// Both timeouts are 30 seconds, and redirects are followed.
				imgConn.setConnectTimeout(30000);

				imgConn.setReadTimeout(30000);
				imgConn.setInstanceFollowRedirects(true);
				is = imgConn.getInputStream();
				// The response goes to the cache file first and is then decoded from disk, so
				// later calls can use the file.
				os = new FileOutputStream(f);

				copyStream(is, os);

				// Closed before the file is reopened for reading so that every byte is on disk.
				// The second close in finally has no further effect.
				os.close();

				FileInputStream fis = new FileInputStream(f);
				try {
					b = BitmapFactory.decodeStream(fis);
				} finally {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return b;
			} catch (Exception ex) {
				Log.e("",
						"getBitmap catch Exception...\nmessage = "
								+ ex.getMessage());
				// On failure null is returned, and a partly written file is removed.
				f.delete();
				return null;
			} 
			finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						if (os != null)
							os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				
			}
		}
		return b;
	}

	
	
	/**
	 * 设置用于显示缩略图的模式<BR>
	 * 缩放图片高宽为<B>60*80</B>，并显示为圆形图片
	 */
	public final void setThumbnailMode(){
		this.targetHeight = 60;
        this.targetWidth = 80;
        this.rounded = true;
	}
	
	public final void displayImage(final String url, final ImageView imageView, boolean closefromcache) {
		// The view is bound before any lookup, so a load already queued for this view's older URL
		// sees the change and throws its result away.
		viewUrls.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			// With closefromcache true, a cache miss leaves the view unchanged and starts no load.
			if(!closefromcache)
			submitLoad(url, imageView);
		}
	}
	
	/**
	 * Loads on the calling (worker) thread, scales to the given width keeping the aspect ratio,
	 * and shows the bitmap on the UI thread.
	 */
	public final void loadImage(String url, ImageView imageView, int width) {
		viewUrls.put(imageView, url);
		Bitmap bmp = ImageStoreManager.getInstance().getBitmap(url, context);
		if (bmp == null) {
			bmp = loadBitmap(url);
			if (bmp != null) ImageStoreManager.getInstance().saveBitmap(url, bmp, context);
		}
		if (bmp != null && width > 0 && bmp.getWidth() > 0) {
			// The height keeps the aspect ratio using integer math, with a minimum of 1. For
			// example, 400x300 at width 200 gives 300*200/400 = 150.
			bmp = Bitmap.createScaledBitmap(bmp, width, Math.max(1, bmp.getHeight() * width / bmp.getWidth()), true);
		}
		// Posting through the view runs the display on the UI thread. BitmapDisplayRunnable still
		// drops the result if the view was rebound in the meantime.
		imageView.post(new BitmapDisplayRunnable(this, bmp, new ImageLoadRequest(this, url, imageView)));
	}

	public final void displayRounded(final String url, final ImageView imageView, int cornerRadius) {
		// This sets the radius for the whole loader, so every later or still-queued load uses it,
		// not only this view.
		this.cornerRadius = cornerRadius;
		viewUrls.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			submitLoad(url, imageView);
		}
	}
	
	/**
	 * 图片任务状态检测
	 * @param photoToLoad
	 * @return
	 */
	final boolean isViewReused(ImageLoadRequest photoToLoad) {
		String str = viewUrls.get(photoToLoad.view);
		// A view counts as reused when it has no URL recorded or a different one. A request for
		// the same URL as the current one still counts as current.
		return str == null || !str.equals(photoToLoad.url);
	}
	
	/**
	 * 清除缓存
	 */
	public final void clearCache() {
		memoryCache.clear();
		// Empties the in-memory map and passes disk cleanup to the SettingKeyHolder's releaseKey.
		diskCache.releaseKey();
	}
	
	/**
	 * 缩略图<BR>显示圆角，圆角比率为0.78
	 * @param url 图片路径
	 * @param imageView 显示图片的ImageView
	 * @param radius 圆角半径
	 */
	public final void displayWithRatio(String url, ImageView imageView, int radius) {
		this.cornerRadius = radius;
		// With ratio 0.78, BitmapLoadRunnable passes radius/0.78 as the second rounding argument,
		// so radius 39 gives 50. The ratio stays set for later loads.
		this.roundRatio = 0.78F;
		viewUrls.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			submitLoad(url, imageView);
		}
		
	}

}
