/*
 * Turns two-finger moves on the gallery's selected ZoomImageView into pinch zoom and reports
 * whether it handled the event.
 */
package com.velridor.ui;

import android.view.MotionEvent;
import android.view.View;

final class ZoomTouchListener implements View.OnTouchListener {
	float startDistance;
	float startScale;
	boolean consumed;
	final MyZoomGallery gallery;

	ZoomTouchListener(MyZoomGallery myZoomGallery) {
		this.gallery = myZoomGallery;
		consumed = false;
	}

	@Override
	public final boolean onTouch(final View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			consumed = false;
		}
		View v = gallery.getSelectedView();
		if (v instanceof ZoomImageView) {
			gallery.zoomView = (ZoomImageView) v;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A distance of 0 makes the next two-finger move record the starting gap instead
				// of scaling.
				startDistance = 0;
				startScale = gallery.zoomView.getCurrentScale();
			}

			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (event.getPointerCount() == 2) {
					float dX = event.getX(0) - event.getX(1);
					float dY = event.getY(0) - event.getY(1);
					float newDistance = (float) Math.sqrt(dX * dX + dY * dY);
					if (startDistance == 0) {
						startDistance = newDistance;
					} else {							
						// Scale follows the gap ratio from the first two-finger move: fingers 100
						// apart that grow to 150 take a start scale of 1 to 1.5.
						float factor = newDistance / startDistance;
						float newScale = startScale * factor;
						// dX + x1 equals the first pointer's x, so the zoom is centred on that
						// finger.
						float fcx = dX + event.getX(1);
						float fcy = dY + event.getY(1);
						gallery.zoomView.scaleTo(newScale,fcx,fcy);
					}
					consumed = true;
				} else {
					// A one-finger move clears the flag so the gallery handles it.
					consumed = false;
				}
			}
		}
			
		// Returns the flag from the last move, also for UP; DOWN clears it. True keeps two-finger drags
		// away from the gallery.
		return consumed;

	}

}
