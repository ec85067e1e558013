package com.velridor.adapter;

import android.view.View;

final class RowClickListener implements View.OnClickListener {

	final HuiQuanAdapter adapter;
	private final int position;
	private final HuiQuanViewHolder holder;

	RowClickListener(HuiQuanAdapter adapter, int position, HuiQuanViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	/**
	 * Does nothing without a detail listener. Otherwise it reports the row's position and hides
	 * the row's container.
	 */
	@Override
	public void onClick(View v) {
		if (this.adapter.detailListener != null) {
			this.adapter.detailListener.onDelete(this.position);
			this.holder.containerView.setVisibility(View.GONE);
		}
	}
}
