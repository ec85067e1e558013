/*
 * Builds disk-cache file paths: processKey appends the key's String hashCode to the folder that
 * createKey returns, so equal keys map to the same file.
 */
package com.velridor.util;

/**
 * 图片文件缓存路径配置<BR>
 * 路径为存储根目录下的 com.geniuseoe2012/files
 */
public final class AppFilesCachePath extends SettingKeyHolder {
	
	@Override
	public final String createKey() {
		return StorageUtil.isExternalStorageMounted() 
				? StorageUtil.getStoragePath() + "com.geniuseoe2012/files/" 
				: (StorageUtil.getStoragePath() + "com.geniuseoe2012/files");
	}
	
	@Override
	public final String processKey(String key) {
		// A negative hash code keeps its minus sign in the file name, and different keys with the
		// same hash code share one file.
		return createKey() + String.valueOf(key.hashCode());
	}
}
