/*
 * Draws 27 index keys spread evenly down its height and turns touches into key choices.
 * dispatchTouchEvent maps the touch's y position to a key, stores it in choose, and calls the
 * callback only when the key changes; onDraw uses choose to highlight that key and pressed to
 * shade the bar. Lifting or cancelling the touch clears both.
 */
package com.velridor.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar of the city list. Touching or sliding over it reports the letter under the
 * finger. "#" is the key of the current-city group; the others are the cities' first letters.
 */
public class MyLetterListView extends View {

	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private StringResultCallback listener;
	/**
	 * Index of the highlighted key; -1 means none.
	 */
	private int choose = -1;
	private boolean pressed = false;
	private Paint paint = new Paint();

	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchingLetterChangedListener(StringResultCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pressed) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		int width = getWidth();
		// Each key gets an equal slice of the height, e.g. 540 px / 27 = 20 px per key.
		float cell = (float) getHeight() / LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// Text is 80% of a slice but no more than 14 dp, e.g. a 20 px slice gives 16 px, unless 14
		// dp is smaller.
		paint.setTextSize(Math.min(cell * 0.8f, 14 * getResources().getDisplayMetrics().density));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#515151"));
			float x = (width - paint.measureText(LETTERS[i])) / 2;
			// Text is drawn on the bottom edge of its slice, so key i fills the band from i to i +
			// 1 slices.
			canvas.drawText(LETTERS[i], x, cell * i + cell, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Same mapping as onDraw: y 100 on a 540 px bar gives 100 / 540 * 27 = 5, i.e. "E". A y
		// just above the top truncates to 0; values further out are filtered below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			pressed = true;
			// Calls back only on a change of key, so sliding within one key reports it once.
			if (index != choose && index >= 0 && index < LETTERS.length) {
				choose = index;
				if (listener != null) {
					listener.onResult(LETTERS[index]);
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pressed = false;
			choose = -1;
			invalidate();
			break;
		}
		// Always consumes the event so the bar keeps receiving the moves of the gesture.
		return true;
	}
}
