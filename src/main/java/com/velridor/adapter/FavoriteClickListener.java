package com.velridor.adapter;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {

	private final int position;
	final FavoriteListAdapter adapter;
	private final View container;
	
	FavoriteClickListener(FavoriteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
		this.container = adapter.holder.container;
	}
	
	/**
	 * Does nothing without a remove listener. Otherwise it reports the stored position and hides
	 * the container of the row this listener was created for.
	 */
	@Override
	public void onClick(View v) {
		if (this.adapter.removeListener != null) {
			adapter.removeListener.onRemove(this.position);
			this.container.setVisibility(View.GONE);
		}
	}
}
