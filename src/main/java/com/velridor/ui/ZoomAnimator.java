/*
 * Linear zoom of a ZoomImageView about a fixed pivot over 200 ms, reposting itself on the view's
 * handler each frame.
 */
package com.velridor.ui;

final class ZoomAnimator implements Runnable {
	final ZoomImageView view;
	private final float pivotY;
	private final float pivotX;
	private final float scaleDelta;
	private final float startScale;
	private final float duration;
	private final long startTime;

	ZoomAnimator(ZoomImageView v,long startTime,float startScale,float scaleDelta,float pivotX,float pivotY) {
		this.view = v;
		this.duration = 200.0f;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min(this.duration, now - this.startTime);
		// scaleDelta is the change per millisecond: zooming from 1 to 2 uses 0.005, which gives
		// 1.5 at 100 ms and 2 at 200 ms. scaleTo then clamps the value to the view's limits.
		float newScale = this.startScale + this.scaleDelta * currentMs;
		this.view.scaleTo(newScale, this.pivotX, this.pivotY);

		if (currentMs < this.duration)
			this.view.handler.post(this);
	}
}
