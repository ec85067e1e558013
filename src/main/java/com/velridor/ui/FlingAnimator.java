/*
 * Linear vertical pan of a ZoomImageView over 200 ms, reposting itself on the view's handler each
 * frame until the time is used up.
 */
package com.velridor.ui;

final class FlingAnimator implements Runnable {
	final ZoomImageView view;
	private final float pivotY;
	private final long startTime;
	private final float duration;

	FlingAnimator(ZoomImageView v, long startTime, float distance) {
		this.view = v;
		this.duration = 200.0f;
		this.startTime = startTime;
		this.pivotY = distance;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min(this.duration, now - this.startTime);
		// pivotY holds distance per millisecond, so target is the total offset so far: a distance
		// of 100 gives 0.5, and at 80 ms target is 40. Only the difference from scrollTracker is
		// applied, so each frame adds just the new part.
		float target = this.pivotY * currentMs;
		this.view.scrollBy(0.0f, target - this.view.scrollTracker);
		this.view.scrollTracker = target;
		if (currentMs < this.duration)
			this.view.handler.post(this);
	}
}
