/*
 * An ImageView that draws a rectangular border on top of the image, using borderColor and
 * borderWidth.
 */
package com.velridor.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    /**
     * With STROKE style, a width of 0 draws a one-pixel hairline.
     */
    private int borderWidth;
    private int borderColor;

    Paint borderPaint = new Paint();

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect rc = canvas.getClipBounds();
        // Rect right and bottom are exclusive, so pulling them in by one keeps the stroke's right
        // and bottom edges inside the visible area.
        rc.bottom--;
        rc.right--;
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        canvas.drawRect(rc, borderPaint);
    }
}
