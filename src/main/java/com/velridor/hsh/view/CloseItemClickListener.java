package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * If an item has been clicked, the gallery will be closed.
 */
final class CloseItemClickListener implements AdapterView.OnItemClickListener {

	final CommentAlumZoomGallery gallery;
	
	CloseItemClickListener(final CommentAlumZoomGallery context) {
		gallery = context;
	}
	
	/**
	 * Position and id are ignored. Every click finishes the gallery activity.
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		gallery.finish();
	}

}
