package com.velridor.base;

/**
 * 带字符结果回调
 * 
 */
public interface StringResultCallback {

	/**
	 * 回调方法
	 * 
	 * @param value
	 */
	void onResult(String value);
}
