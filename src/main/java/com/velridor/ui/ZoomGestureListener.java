/*
 * Toggles zoom on double tap. A page zoomed past its fit scale animates back to fit and is
 * re-centred; any other page animates to scale 1. Both zooms pivot on (selectedIndex/2,
 * pageIndex/2).
 */
package com.velridor.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velridor.util.AppState;

final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyZoomGallery gallery;

	ZoomGestureListener(MyZoomGallery myZoomGallery) {
		this.gallery = myZoomGallery;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		View v = gallery.getSelectedView();
		if (v instanceof ZoomImageView) {
			gallery.zoomView = (ZoomImageView) v;
			if (gallery.zoomView.getCurrentScale() > gallery.zoomView.getFitScale()) {
				gallery.zoomView.animateZoom(gallery.zoomView.getFitScale(),AppState.selectedIndex / 2, AppState.pageIndex / 2);
				// centerBitmap runs at once, while the zoom steps run on later handler posts.
				gallery.zoomView.centerBitmap();
			} else {
				gallery.zoomView.animateZoom(1f,AppState.selectedIndex / 2, AppState.pageIndex / 2);
			}
		}
		// True is returned even when the selected view is not a ZoomImageView.
		return true;
	}

}
