/*
 * Chooses the storage root: external storage when it is mounted, otherwise the application's
 * internal files directory. Both end with a slash.
 */
package com.velridor.util;

import android.os.Environment;

import com.velridor.application.HSHApplication;

public final class StorageUtil {
	
	private static final LogConfig logConfig = LogConfigFactory.getLogConfig();
	
	public static boolean isExternalStorageMounted(){
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
	}
	
	public static String getStoragePath(){
		String storagePath = null;
		// 如果存在外部存储卡，则使用外部SD存储路径
		if(isExternalStorageMounted()) {
			storagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/";
		}
		// 如果外部存储卡不存在，则使用本应用的内部存储路径
		else {
			// HSHApplication.instance must already be set whenever no card is mounted.
			storagePath = HSHApplication.instance.getFilesDir().getAbsolutePath()+"/";
		}
		
		return storagePath;
	}
	
}
