/*
 * A two-state slide switch drawn from bitmaps: the thumb follows the finger while pressed and
 * settles on the side where the finger is released. Each touch updates pressed, currentX and
 * checked and then invalidates; onDraw derives the background and the thumb position from those
 * fields. loadBitmaps must run before the view is measured, drawn or touched, because all three
 * read its bitmaps. The listener is told only when a release changes the state.
 */
package com.velridor.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velridor.hsh.R;

public class MySlipSwitch extends View implements View.OnTouchListener {

	private boolean pressed = false;
	private boolean checked = false;

	/**
	 * Set by setListener, so the release handler can skip the callback when no listener was given.
	 */
	private boolean hasListener = false;
	private BooleanResultCallback listener;

	private float downX;
	/**
	 * The last DOWN or MOVE x; it is not reset on release, and onDraw keeps using it to choose the
	 * background.
	 */
	private float currentX;

	Matrix matrix = new Matrix();
	Paint paint = new Paint();

	private Bitmap backgroundOn;
	private Bitmap backgroundOff;
	private Bitmap thumbBitmap;

	private Rect thumbOnRect;
	private Rect thumbOffRect;

	public MySlipSwitch(Context context) {
		super(context);
		this.setOnTouchListener(this);
	}
	
	public MySlipSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(this);
	}

	public final void loadBitmaps() {
		this.backgroundOn = BitmapFactory.decodeResource(getResources(), R.drawable.my_slip_switch_bg);
		this.backgroundOff = BitmapFactory.decodeResource(getResources(), R.drawable.my_slip_switch_bg);
		this.thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_slip_switch_btn);

		// Thumb positions at rest: the right edge of the background when checked, the left edge
		// when not.
		this.thumbOnRect = new Rect(this.backgroundOff.getWidth()
				- this.thumbBitmap.getWidth(), 0, this.backgroundOff.getWidth(),
				this.thumbBitmap.getHeight());
		this.thumbOffRect = new Rect(0, 0, this.thumbBitmap.getWidth(),
				this.thumbBitmap.getHeight());
	}

	public final void setListener(BooleanResultCallback listener) {
		this.listener = listener;
		this.hasListener = true;
   }

	/**
	 * Only stores the state; the thumb moves to the matching side on the next draw.
	 */
	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The background half is chosen from the finger position, not from checked.
		if(this.currentX < this.backgroundOn.getWidth() / 2) {
			canvas.drawBitmap(backgroundOff, matrix, paint);
		} 
		else {
			canvas.drawBitmap(backgroundOn, matrix, paint);
		}
		float moveX = 0;
		// Example with a 100 px background and a 40 px thumb: a finger at 30 puts the thumb at 10,
		// a finger at 10 clamps to 0, and a finger at 90 clamps to 60.
		if(this.pressed) {
			if(this.currentX > backgroundOn.getWidth()) {
				moveX = this.backgroundOn.getWidth() - this.thumbBitmap.getWidth();
			} 
			else {
				moveX = this.currentX - this.thumbBitmap.getWidth() / 2;
			}
		} 
		else {
			if(this.checked) {
				moveX = this.thumbOnRect.left;
			} 
			else {
				moveX = this.thumbOffRect.left;
			}
		}
		if(moveX < 0) {
			moveX = 0;
		} 
		else if(moveX > this.backgroundOn.getWidth()
				- this.thumbBitmap.getWidth()) {
			moveX = this.backgroundOn.getWidth() - this.thumbBitmap.getWidth();
		}
		canvas.drawBitmap(thumbBitmap, moveX, 0, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size comes from the background bitmap alone; the parent's measure specs are ignored.
		this.setMeasuredDimension(this.backgroundOn.getWidth(),
				this.backgroundOn.getHeight());
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// A press outside the background returns false, so this view does not take the
				// gesture.
				if(event.getX() > this.backgroundOn.getWidth()
						|| event.getY() > this.backgroundOn.getHeight())
					return false;
				this.pressed = true;
				this.downX = event.getX();
				this.currentX = this.downX;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				this.currentX = event.getX();
				break;
			}
			case MotionEvent.ACTION_UP: {
				this.pressed = false;
				boolean switchState = this.checked;
				// Example with a 100 px background: releasing at x 50 or more checks the switch
				// and releasing below 50 unchecks it, wherever the press began.
				if(event.getX() >= this.backgroundOn.getWidth() / 2)
					this.checked = true;
				else
					this.checked = false;

				if(this.hasListener && switchState != this.checked) {
					this.listener.onResult(this.checked);
				}
				break;
			}
			// Cancel drops the drag without changing checked.
			case MotionEvent.ACTION_CANCEL: {
				this.pressed = false;
				break;
			}
		}
		this.invalidate();
		// Returning true claims the gesture, so MOVE and UP keep arriving here.
		return true;
	}
}
