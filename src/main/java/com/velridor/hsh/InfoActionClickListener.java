package com.velridor.hsh;

import android.view.View;

/**
 * Passes a tapped action view to the screen's own onClick.
 */
final class InfoActionClickListener implements View.OnClickListener {

	final InfoDetial activity;

	InfoActionClickListener(InfoDetial activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
