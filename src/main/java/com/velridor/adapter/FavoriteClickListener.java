package com.velridor.adapter;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {

	private final int position;
	final FavoriteListAdapter adapter;
	
	FavoriteClickListener(FavoriteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	/**
	 * Does nothing without a remove listener. Otherwise it reports the stored position and hides
	 * adapter.holder's container.
	 */
	@Override
	public void onClick(View v) {
		if (this.adapter.removeListener != null) {
			adapter.removeListener.onRemove(this.position);
			adapter.holder.container.setVisibility(View.GONE);
		}
	}
}
