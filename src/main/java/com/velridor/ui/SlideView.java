/*
 * Horizontal row that inflates its list-item layout into itself and animates its own scroll
 * position through a Scroller.
 */
package com.velridor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.velridor.hsh.R;

public class SlideView extends LinearLayout {

	/**
	 * Field initializers run after super(), so getContext() already returns the constructor's
	 * context here; the scroller below is built with the same context.
	 */
	private Context context = getContext();
	
	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		View.inflate(this.context, R.layout.listitem_serveclass_workertext_new, this);
		contentView = (LinearLayout) findViewById(R.id.serveclass_and_worker_text_new);
		
		// slideWidth is already 120 because initializers run before the constructor body; the
		// value is converted from dp to pixels, giving 240 at density 2.
		slideWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, slideWidth, getResources().getDisplayMetrics()));
	}

	private LinearLayout contentView ;
	private int upX = 0 ;
	private int downX = 0;
	private Scroller scroller = new Scroller(context);
	
	private int slideWidth = 120 ;
	
  
	@Override
	public void computeScroll() {
		// While the Scroller is animating, each call moves to its current position and requests
		// another frame.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY()); 
			postInvalidate();  
	    }  
	}
	
}
