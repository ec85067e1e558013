/*
 * Handles a tap on a row's comment button: when the adapter has no comment listener it shows a
 * toast, otherwise it hands the row's item to that listener.
 */
package com.velridor.adapter;

import android.view.View;

import com.velridor.model.MineHuiQuan;
import com.velridor.util.ToastUtil;

final class CommentClickListener implements View.OnClickListener {

	final HuiQuanAdapter adapter;
	private final MineHuiQuan item;
	
	CommentClickListener(HuiQuanAdapter adapter, MineHuiQuan item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if (this.adapter.commentListener == null) {
			ToastUtil.show(this.adapter.context, "请先登录再评价");
		} else {
			this.adapter.commentListener.onComment(this.item);
		}
	}
}
