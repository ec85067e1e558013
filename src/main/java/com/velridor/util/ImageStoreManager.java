/*
 * Two-level bitmap store keyed by Md5Encoder.encode of the URL. The first level is the shared
 * in-memory cache from BitmapHelper.getCache. Behind it are PNG files in a fixed folder on
 * external storage, or in the app's private files when that storage is not mounted or
 * externalEnabled is false. getBitmap and saveBitmap hold lock around both the cache and the file
 * work, so loader threads take turns there. The single instance comes from the synchronized
 * getInstance.
 */
package com.velridor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片管理类
 */
public final class ImageStoreManager {
	private static ImageStoreManager instance;

	Object lock = new Object();
	
	boolean externalEnabled = true;

	public static synchronized ImageStoreManager getInstance() {
		if (instance == null) {
			instance = new ImageStoreManager();
		}
		return instance;
	}

	/**
	 * Reads the whole file into memory and then decodes it. Any failure, including a missing file,
	 * is logged and gives null.
	 */
	private Bitmap readBitmap(String imgUrl, Context context) {
		Bitmap bitmap = null;
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		try {
			// Must pick the same location as saveBitmap, which checks the same two conditions.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && externalEnabled) {
				String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
				File f = new File(dir+"/hsh/images/"+imgUrl);
				fis = new FileInputStream(f);
			} else {
				fis = context.openFileInput(imgUrl);
			}
			baos = new ByteArrayOutputStream();
		
			byte[] buf = new byte[1024];
			for (;;) {
				int count = fis.read(buf);
				if (count == -1) {
					break;
				}
				baos.write(buf, 0, count);
			}
			byte[] bytes = baos.toByteArray();
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
				Log.e("error", "找不到。。。" + e.getMessage());
		} finally {
			try {
				if (baos != null)
					baos.close();
				if (fis != null)
					fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public final Bitmap getBitmap(String imgUrl, Context context) {
		Bitmap bitmap = null;
		if (imgUrl != null)
			try {
				// The raw URL is never used as a name. The encoded form is both the cache key and
				// the file name.
				imgUrl =  Md5Encoder.encode(imgUrl.getBytes());
				synchronized (lock) {
					// get from hard cache
					Bitmap _bitmap = BitmapHelper.getCache().get(imgUrl);
					if (_bitmap != null) {
						bitmap = _bitmap;
					} else {
						_bitmap = readBitmap(imgUrl, context);
						// The read result is put into the cache even when it is null.
						BitmapHelper.getCache().put(imgUrl, _bitmap);
						bitmap = _bitmap;
					}
				}
			} catch (Exception e) {

			}
		return bitmap;
	}

	public final void saveBitmap(String imageUrl, Bitmap bitmap, Context context) {
		// imageUrl must not be null here, unlike in getBitmap.
		imageUrl =  Md5Encoder.encode(imageUrl.getBytes());
		synchronized (lock) {
			// The memory cache is updated before the file is written, even when the bitmap is
			// null.
			BitmapHelper.getCache().put(imageUrl, bitmap);
			if (bitmap != null) {
				FileOutputStream fos = null;
				try {
					if (StorageUtil.isExternalStorageMounted() && externalEnabled) {
						String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
						dir += File.separator + "hsh/images/";
						File fileDir = new File(dir);
						if (!fileDir.exists()) {
							fileDir.mkdirs();
						}
						File file = new File(fileDir, imageUrl);
						fos = new FileOutputStream(file);
					} else {
						fos = context.openFileOutput(imageUrl,
								context.MODE_PRIVATE);
					}
					// PNG is lossless, so Android ignores the quality value 90.
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				} catch (Exception e) {
					Log.e("error", "ImageStoreManager --- ::" + e.toString());
				} finally {
					if (fos != null) {
						try {
							fos.flush();
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	
	public final void clearImageDir() {
		try {
			if (StorageUtil.isExternalStorageMounted() && externalEnabled) {
				// A new FileManager is made directly instead of through getInstance, so the log
				// directory is not created here. Only the external folder is cleared, and copies
				// in private storage remain.
				FileManager fileManager = new FileManager();
				fileManager.deleteRecursively(Environment.getExternalStorageDirectory() + "/hsh/images/");
			}
		} catch(Exception ex) {
			
		}
		
	}
}
