/*
 * Gallery of zoomable pages that splits gestures between paging and panning the selected
 * ZoomImageView. onScroll pages as usual when the scaled image fits within AppState.selectedIndex
 * by AppState.pageIndex, and otherwise pans the image until its edge reaches the side.
 * onTouchEvent feeds the double-tap detector first. On release it flings an image dragged past its
 * vertical bounds back into place. The two-argument constructor attaches the gesture and pinch
 * listeners.
 */
package com.velridor.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.velridor.util.AppState;

public class MyZoomGallery extends Gallery {
	private GestureDetector gestureDetector;
	ZoomImageView zoomView;

	public MyZoomGallery(Context context) {
		super(context);
	}

	public MyZoomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new ZoomGestureListener(this));
		this.setOnTouchListener(new ZoomTouchListener(this));
	}

	public MyZoomGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		View v = this.getSelectedView();
		if (v instanceof ZoomImageView) {
			zoomView = (ZoomImageView) v;
			float[] values = new float[9];
			zoomView.getImageMatrix().getValues(values);
			float imageWidth = zoomView.getBitmapWidth() * zoomView.getCurrentScale();
			float imageHeight = zoomView.getBitmapHeight() * zoomView.getCurrentScale();
			if (((int) imageWidth <= AppState.selectedIndex) && ((int) imageHeight <= AppState.pageIndex)) {
				super.onScroll(e1, e2, distanceX, distanceY);
			} else {
				// Index 2 of the matrix values is the X translation, so picWidth is the image's
				// right edge in view pixels.
				float translation = values[2];
				float picWidth = imageWidth + translation;
				Rect rect = new Rect();
				zoomView.getGlobalVisibleRect(rect);
				// A positive distanceX means the finger moved left. The gallery pages when the
				// page is not yet flush left or the image's right edge is already inside;
				// otherwise the image pans, vertically as well. A zero distanceX does nothing.
				if (distanceX > 0) {
					if (rect.left > 0)
						super.onScroll(e1, e2, distanceX, distanceY);
					else if (picWidth < AppState.selectedIndex)
						super.onScroll(e1, e2, distanceX, distanceY);
					else
						zoomView.scrollBy(-distanceX, -distanceY);
				} else if (distanceX < 0) {
					if (rect.right < AppState.selectedIndex)
						super.onScroll(e1, e2, distanceX, distanceY);
					else if (translation > 0)
						super.onScroll(e1, e2, distanceX, distanceY);
					else
						zoomView.scrollBy(-distanceX, -distanceY);
				}
			}
		} else {
			super.onScroll(e1, e2, distanceX, distanceY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			View v = this.getSelectedView();
			if (v instanceof ZoomImageView) {
				zoomView = (ZoomImageView) v;
				float imageWidth = zoomView.getBitmapWidth()
						* zoomView.getCurrentScale();
				float imageHeight = zoomView.getBitmapHeight()
						* zoomView.getCurrentScale();
				if (((int) imageWidth <= AppState.selectedIndex) && ((int) imageHeight <= AppState.pageIndex))
					break;
				float[] values = new float[9];
				zoomView.getImageMatrix().getValues(values);
				// Index 5 is the Y translation. For example, an image 1200 high at -900 ends at
				// 300, so with pageIndex 800 it is flung down by 500.
				float translateY = values[5];
				float picHeight = imageHeight + translateY;
				if (translateY > 0) {
					zoomView.startFling(-translateY);
				}
				if (picHeight < AppState.pageIndex)
					zoomView.startFling(AppState.pageIndex - picHeight);
			}
		}
		return super.onTouchEvent(event);
	}

}
