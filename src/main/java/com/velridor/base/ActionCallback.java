package com.velridor.base;

/**
 * 事件回调
 * 
 */
public interface ActionCallback {
	/**
	 * 事件方法
	 */
	void onTrigger();
}
