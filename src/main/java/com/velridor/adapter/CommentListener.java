package com.velridor.adapter;

import com.velridor.model.MineHuiQuan;

/**
 * Told when the "评价" button of a coupon row is tapped.
 */
public interface CommentListener {
	void onComment(MineHuiQuan item);
}
