/*
 * Image view whose displayed transform is baseMatrix followed by supMatrix. Zooming and panning
 * change only supMatrix and push the combined matrix with setImageMatrix. scaleTo, scrollBy,
 * centerImage and centerBitmap do the immediate work. ZoomAnimator and FlingAnimator drive scaleTo
 * and scrollBy over 200 ms through the shared handler. Fit and minimum scales are measured against
 * AppState.selectedIndex and AppState.pageIndex, while centerImage and the back-key reset use the
 * view's own size.
 */
package com.velridor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.velridor.util.AppState;

public final class ZoomImageView extends ImageView {

	protected Matrix baseMatrix = new Matrix();
	protected Matrix supMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	protected Bitmap bitmap = null;
	int pointerOneId = -1;
	int pointerTwoId = -1;
	private int bitmapWidth;
	private int bitmapHeight;
	private float fitScale;
	/**
	 * Set as a side effect of getCurrentScale to selectedIndex/2/bitmapWidth, for example
	 * 720/2/1440 = 0.25. It is 0 until the first such call.
	 */
	float minScale;
	float maxScale = 3f;
	protected Handler handler = new Handler();
	/**
	 * Offset already applied by the running FlingAnimator; startFling resets it.
	 */
	float scrollTracker = 0.0f;
	Context context;
	
	public ZoomImageView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Tracking the first back press lets onKeyUp see isTracking and decide whether to consume
		// the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			// Back first undoes zoom above 1 about the view centre; only at scale 1 or below does
			// it reach the default back handling.
			if (getCurrentScale() > 1.0f) {
				scaleTo(1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	private void centerImage(boolean horizontal) {
		if (bitmap != null) {
			Matrix m = getDisplayMatrix();
			float currentX = 0f;
			float currentY = 0f;
			RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			m.mapRect(rect);
			// For example, a 600-high image in an 800-high view with its top at 50 moves by 100 -
			// 50 = 50 and ends centred. For a taller image, only a gap at the top or bottom is
			// closed.
			float height = rect.height();
			float width = rect.width();
			int viewPortHeight = getHeight();
			if (height < viewPortHeight)
				currentY = (viewPortHeight - height) / 2 - rect.top;
			else if (rect.top > 0)
				currentY = -rect.top;
			else if (rect.bottom < viewPortHeight)
				currentY = getHeight() - rect.bottom;
			if (horizontal) {
				int viewPortWidth = getWidth();
				if (width < viewPortWidth)
					currentX = (viewPortWidth - width) / 2 - rect.left;
				else if (rect.left > 0)
					currentX = -rect.left;
				else if (rect.right < viewPortWidth)
					currentX = viewPortWidth - rect.right;
			}

			scrollBy(currentX, currentY);
			setImageMatrix(getDisplayMatrix());
		}
	}

	private Matrix getDisplayMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(supMatrix);
		return drawMatrix;
	}

	public final float getFitScale() {
		return fitScale;
	}

	/**
	 * The distance is divided by 200 so FlingAnimator can multiply it by elapsed milliseconds.
	 */
	protected final void startFling(float velocityY) {
		scrollTracker = 0f;
		long currentTime = System.currentTimeMillis();
		handler.post(new FlingAnimator(this, currentTime, velocityY / 200));
	}

	public final void scrollBy(float x, float y) {
		supMatrix.postTranslate(x, y);
		setImageMatrix(getDisplayMatrix());
	}

	protected final void scaleTo(float targetScale, float focalX, float focalY) {

		if (targetScale > maxScale)
			targetScale = maxScale;
		else if (targetScale < minScale)
			targetScale = minScale;

		
		// The factor is the ratio to the current supMatrix scale, so going from 0.5 to 1 posts a
		// factor of 2 about the focal point. The clamp above uses minScale from the previous
		// getCurrentScale call.
		float factor = targetScale / getCurrentScale();
		supMatrix.postScale(factor, factor, focalX, focalY);
		setImageMatrix(getDisplayMatrix());
		centerImage(true);
	}

	public final int getBitmapWidth() {
		return bitmapWidth;
	}
	/**
	 * 动画缩放
	 */
	protected final void animateZoom(float targetScale, float focalX, float focalY) {
		// Per-millisecond step over ZoomAnimator's 200 ms run.
		float stepScale = (targetScale - getCurrentScale()) / 200.0f;
		float currentScale = getCurrentScale();
		long startTime = System.currentTimeMillis();
		handler.post(new ZoomAnimator(this,startTime, currentScale, stepScale, focalX, focalY));
	}

	public final int getBitmapHeight() {
		return bitmapHeight;
	}

	public final void centerBitmap() {
		float imageWidth = bitmapWidth * getCurrentScale();
		float imageHeight = bitmapHeight * getCurrentScale();
		// Shifts are relative to the current position: with selectedIndex 720 and a 480-wide
		// image, the image moves right by 120. Wider images get a fixed shift instead.
		float diffWidth = AppState.selectedIndex - imageWidth;
		float diffHeight = AppState.pageIndex - imageHeight;
		float translateX = 0f;
		float translateY = 0f;
		if (diffWidth > 0) {
			translateX = diffWidth / 2;
		}else {
			if(bitmapWidth == 200){
				translateX = 333;
			}else{
				translateX = 30f ;
			}
		}
		if (diffHeight > 0)
			translateY = diffHeight / 2;
		scrollBy(translateX, translateY);
	}

	protected final float getCurrentScale() {
		
		// Only the X scale of supMatrix is read, so any scale held in baseMatrix is not counted.
		supMatrix.getValues(matrixValues);
		minScale = AppState.selectedIndex/2f/bitmapWidth;
		return matrixValues[0];

	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// Horizontal centring is skipped when the image is wider than selectedIndex, so a
		// horizontal pan is not undone at each draw.
		if (bitmapWidth * getCurrentScale() > AppState.selectedIndex)
			centerImage(false);
		else
			centerImage(true);
		super.onDraw(canvas);
	}

	@Override
	public final void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		this.bitmap = bitmap;
		// A null bitmap keeps the previous dimensions.
		if (bitmap != null) {
			bitmapWidth = bitmap.getWidth();
			bitmapHeight = bitmap.getHeight();
		}
		// For example, selectedIndex 720, pageIndex 1280 and a 1440 by 1440 bitmap give min(0.5,
		// 0.89) = 0.5, so the whole image fits.
		fitScale = Math.min(AppState.selectedIndex / (float) bitmapWidth, AppState.pageIndex / (float) bitmapHeight);
		scaleTo(fitScale, AppState.selectedIndex/2f,  AppState.pageIndex/2f);
		centerBitmap();
	}
}
