/*
 * A ListView that reports its full content height instead of scrolling itself, so every row shows
 * when it sits inside another scrolling container.
 */
package com.velridor.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyAntiCollisionListView extends ListView {
    
    public MyAntiCollisionListView(Context context) {
        super(context);
    }

    public MyAntiCollisionListView(Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyAntiCollisionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measures with an unbounded height so all items are laid out inside a scrolling parent.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
