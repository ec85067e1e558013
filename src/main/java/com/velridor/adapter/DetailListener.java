package com.velridor.adapter;

/**
 * Told when the swipe button of the coupon row at index is tapped (delete).
 */
public interface DetailListener {
	void onDelete(int index);
}
