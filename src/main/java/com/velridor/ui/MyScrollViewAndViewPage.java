/*
 * Decides on each drag whether the scroll view takes over the gesture, by comparing how far the
 * finger has travelled sideways and vertically since it went down.
 */
package com.velridor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that does not intercept mostly horizontal drags, so nested
 * horizontal views (e.g. a ViewPager) still receive them.
 */
public class MyScrollViewAndViewPage extends ScrollView {
	private float lastX, lastY;
	/**
	 * These are sums of absolute movement since the last ACTION_DOWN, not net displacement, so
	 * back-and-forth motion counts fully.
	 */
	private float totalDx = 0, totalDy = 0;

	public MyScrollViewAndViewPage(Context context) {
		super(context);
	}

	public MyScrollViewAndViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollViewAndViewPage(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			totalDy = 0;
			totalDx = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float x = ev.getX();
			float y = ev.getY();
			totalDx += Math.abs(x - lastX);
			totalDy += Math.abs(y - lastY);
			lastX = x;
			lastY = y;
			// The check uses running totals: moves of (5,2) then (3,4) give 8 against 6, so the
			// child keeps the event. Ties fall through to the ScrollView's own check.
			if (totalDx > totalDy) {
				return false;
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

}
