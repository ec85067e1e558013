package com.velridor.base;

/**
 * 带bool结果回调
 * 
 */
public interface BooleanResultCallback {

	/**
	 * 回调方法
	 * 
	 * @param value
	 */
	void onResult(boolean value);
}
