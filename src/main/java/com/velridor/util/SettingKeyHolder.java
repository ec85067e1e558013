/*
 * Base class that gets a storage key from its subclass and creates a matching directory, which
 * releaseKey deletes.
 */
package com.velridor.util;

/**
 * 设置主键的方式抽象出来
 */
public abstract class SettingKeyHolder {
	FileManager store = FileManager.getInstance();
	private String key;

	/**
	 * createKey runs here, before subclass field initializers, so it can't rely on subclass
	 * fields.
	 */
	public SettingKeyHolder() {
		// 创建主键
		key = createKey();
		// 检测存储空间
		FileManager.createDirectory(key);
	}
	
	/**
	 * 处理获取的key，便于其他用途
	 * @param fileKey
	 */
	public abstract String processKey(String fileKey);

	public abstract String createKey();

	public final void releaseKey() {
		store.deleteRecursively(key);
	}

}
