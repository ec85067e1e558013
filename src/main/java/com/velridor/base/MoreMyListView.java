/*
 * A ListView that rubber-bands when dragged past either end. Beyond the top or bottom, the content
 * follows half the finger's travel; on release, run() eases it back to rest with growing steps
 * posted every 10 ms. downY and scrollOffset, with 0 meaning idle, decide whether a touch starts a
 * new drag or goes to normal list scrolling.
 */
package com.velridor.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MoreMyListView extends ListView implements Runnable {

    /**
     * 0 means no drag is being tracked; a new drag starts only when both this and scrollOffset are
     * 0, so touches made during a bounce go to the list.
     */
    private float downY = 0;
    private int scrollOffset = 0;
    /**
     * Pixels moved per bounce frame; reset to 1 on release and increased by 1 each frame.
     */
    private int bounceStep = 10;

    private boolean reverseDirection = false; // true when bouncing back from a positive offset

    public MoreMyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreMyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(final android.view.MotionEvent ev) {
        boolean result = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.downY == 0 && this.scrollOffset == 0) {
                    this.downY = ev.getY();
                } else {
                    result = super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.downY != 0) {
                    // Positive when the finger moved up. Example: downY 500 and y 600 give -100;
                    // at the top of the list this halves to -50, and scrollTo(0, -50) shows the
                    // content 50 px lower.
                    this.scrollOffset = (int) (this.downY - ev.getY());
                    if ((this.scrollOffset < 0 && this.getFirstVisiblePosition() == 0
                            && (this.getChildAt(0) == null || this.getChildAt(0).getTop() == 0)) ||
                            (this.scrollOffset > 0 && this.getLastVisiblePosition() == this.getCount() - 1)) {
                        // Halving makes the content trail the finger, which gives the pull its
                        // resistance.
                        this.scrollOffset = this.scrollOffset / 2;
                        this.scrollTo(0, this.scrollOffset);
                    } else {
                        this.scrollTo(0, 0);
                        this.scrollOffset = 0;
                        result = super.onTouchEvent(ev);
                    }
                } else {
                    this.scrollOffset = 0;
                    result = super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (this.scrollOffset != 0) {
                    bounceStep = 1;
                    // Records which side of zero the bounce starts on, so run() can tell when it
                    // has crossed rest.
                    this.reverseDirection = this.scrollOffset >= 0;
                    this.post(this);
                } else {
                    this.downY = 0;
                    this.scrollOffset = 0;
                    result = super.onTouchEvent(ev);
                }
                break;
            default:
                result = super.onTouchEvent(ev);
                break;
        }
        return result;
    }

    public void run() {
        // Steps toward zero in either direction. Example: from 50 the offsets run 49, 47, 44, 40,
        // 35, 29, 22, 14, 5, then -5, which crosses zero and snaps to rest.
        this.scrollOffset += (this.scrollOffset > 0) ? -bounceStep : bounceStep;

        this.scrollTo(0, this.scrollOffset);

        if ((this.reverseDirection && this.scrollOffset <= 0) ||
                (!this.reverseDirection && this.scrollOffset >= 0)) { //stop
            this.scrollTo(0, 0);
            this.scrollOffset = 0;
            // Clearing downY here is what lets the next ACTION_DOWN start a new drag.
            this.downY = 0;
        } else {
            bounceStep = bounceStep + 1;
            this.postDelayed(this, 10);
        }
    }
}
