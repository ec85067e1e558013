package com.velridor.adapter;

import android.view.View;

/**
 * Click handler that finishes the activity held by its GalleryImageAdapter, closing that screen.
 */
final class FinishClickListener implements View.OnClickListener {

	final GalleryImageAdapter adapter;

	FinishClickListener(GalleryImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.finish();
	}
}
