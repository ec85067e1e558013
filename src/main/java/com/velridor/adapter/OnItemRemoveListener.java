/*
 * Callback receiving the list position of a favorite row being removed.
 */
package com.velridor.adapter;

/**
 * 点击删除时的事件处理器
 */
public interface OnItemRemoveListener {
	
	void onRemove(int index);
	
}
