/*
 * A ScrollView that leaves mostly horizontal drags to its children by declining to intercept them,
 * based on the total travel on each axis since the touch began.
 */
package com.velridor.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {  
	private float xDistance, yDistance, lastX, lastY;  

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override  
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {  
		   case MotionEvent.ACTION_DOWN:  
		        xDistance = yDistance = 0;  
		        lastX = ev.getX();  
		        lastY = ev.getY();  
		        break;  
		   case MotionEvent.ACTION_MOVE:  
		        final float curX = ev.getX();
		        final float curY = ev.getY();  
		        // The totals accumulate from ACTION_DOWN, so the decision follows the whole
		        // gesture. Example: moves of (10, 3) then (8, 4) total 18 against 7, so the child
		        // keeps the touch; when vertical travel dominates, the event falls through to
		        // normal interception.
		        xDistance += Math.abs(curX - lastX);
		        yDistance += Math.abs(curY - lastY);
		        lastX = curX;
		        lastY = curY;
		        // if horizontal scroll distance > vertical scroll distance, then don't dispatch.
		        if(xDistance > yDistance) {
		        	return false;
		        }
		        break;  
		}  
		return super.onInterceptTouchEvent(ev);  
	}
}
