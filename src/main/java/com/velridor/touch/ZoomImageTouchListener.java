/*
 * Lets a user pan and pinch-zoom a bitmap in an ImageView by editing its image matrix, and closes
 * the hosting activity on a tap. ACTION_DOWN saves the matrix and start point for a drag. A second
 * finger saves the matrix and finger midpoint for a pinch. Each move rebuilds the matrix from that
 * saved copy. After every event, center() limits the zoom during pinches to between minScale and
 * 4x. It then shifts the image so it is centered on the screen or its edges meet the screen edges.
 */
package com.velridor.touch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ZoomImageTouchListener implements View.OnTouchListener
{

    /**
     * matrix is the live transform. savedMatrix is the snapshot taken at gesture start, and each
     * move is rebuilt from it.
     */
    Matrix matrix;
    Matrix savedMatrix;

    PointF startPoint;
    PointF midPoint;
    float oldDist;
    /**
     * Mode 0 means idle, 1 means dragging and 2 means pinching.
     */
    int mode;
    DisplayMetrics metrics;
    /**
     * image Scale size of bitmap
     * 
     * @see android.graphics.Matrix
     */
    float minScale;

    private Activity activity;
    private ImageView imageView;
    private Bitmap bitmap;
    private float lastDx;
    private float lastDy;

    public ZoomImageTouchListener(Activity activity, ImageView imageView, Bitmap bitmap) {
        matrix = new Matrix();
        savedMatrix = new Matrix();
        startPoint = new PointF();
        midPoint = new PointF();
        oldDist = 1.0F;
        mode = 0;
        this.activity = activity;
        this.imageView = imageView;
        this.bitmap = bitmap;
        metrics = new DisplayMetrics();
        imageView.setImageBitmap(bitmap);
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if(bitmap != null) {
            // Images at least as wide as the screen start scaled to fit its width. For example, a
            // 2160-px bitmap on a 1080-px screen gives minScale 0.5. Narrower images keep a scale
            // of 1.
            if(this.bitmap.getWidth() >= metrics.widthPixels)
                minScale = (float)metrics.widthPixels / (float)this.bitmap.getWidth();
            else
                minScale = 1.0F;
            if(minScale < 1.0F)
                matrix.postScale(minScale, minScale);
            // center() reads the bitmap size, so the constructor calls it only when a bitmap is
            // present.
            center();
        }
        imageView.setImageMatrix(matrix);
    }

    private static float spacing(MotionEvent motionevent) {
        float f = motionevent.getX(0) - motionevent.getX(1);
        float f1 = motionevent.getY(0) - motionevent.getY(1);
        // Distance between the first two pointers, used as the pinch size.
        return FloatMath.sqrt(f * f + f1 * f1);
    }

    private void center() {
        float af[] = new float[9];
        matrix.getValues(af);
        // The limits apply only while pinching, using af[0] as the x scale. Below minScale the
        // matrix is reset to a plain minScale, which drops any translation. Above 4x it reverts to
        // the matrix saved at pinch start.
        if(mode == 2) {
            if(af[0] < minScale)
                matrix.setScale(minScale, minScale);
            if(af[0] > 4F) {
                matrix.set(savedMatrix);
            }
        }
        Matrix matrix1 = new Matrix();
        matrix1.set(matrix);
        // Maps the bitmap bounds through a copy of the matrix to get the on-screen rectangle.
        RectF rectf = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        matrix1.mapRect(rectf);
        float f = rectf.height();
        float f1 = rectf.width();
        float f2 = 0.0F;
        float f3 = 0.0F;
        int i = metrics.heightPixels;
        // An image shorter than the screen is centered: 800 px tall with top 0 on a 1920-px screen
        // moves down 560. A taller image has a gap at the top closed by shifting up, or one at the
        // bottom closed by shifting down to the view's bottom.
        if(f < (float)i)
            f2 = (((float)i - f) / 2.0F - rectf.top) + 0.0F;
        else if(rectf.top > 0.0F)
            f2 = -rectf.top + 0.0F;
        else if(rectf.bottom < (float)i)
            f2 = (float)imageView.getHeight() - rectf.bottom + 0.0F;
        i = metrics.widthPixels;
        // The same rule applies horizontally against the screen width.
        if(f1 < (float)i)
            f3 = (((float)i - f1) / 2.0F - rectf.left) + 0.0F;
        else if(rectf.left > 0.0F)
            f3 = -rectf.left + 0.0F;
        else if(rectf.right < (float)i)
            f3 = (float)i - rectf.right + 0.0F;
        matrix.postTranslate(f3, f2);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        ImageView imageview = (ImageView)view;
        // Masking with 0xff removes the pointer index bits, so multi-touch actions match by type
        // alone.
        switch(motionevent.getAction() & 0xff) {
            case 0: // ACTION_DOWN
                savedMatrix.set(matrix);
                startPoint.set(motionevent.getX(), motionevent.getY());
                mode = 1;
                break;

            case 2: // ACTION_MOVE
                if(mode == 1)
                {
                    // The drag offset from the start point is applied to the snapshot, so moves do
                    // not add up.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(motionevent.getX() - startPoint.x, motionevent.getY() - startPoint.y);
                } else if(mode == 2) {
                    float f = spacing(motionevent);
                    // A spacing of 10 px or less is ignored. Otherwise the scale is the spacing
                    // ratio: oldDist 200 and spacing 300 give 1.5x about the midpoint.
                    if(f > 10F) {
                        matrix.set(savedMatrix);
                        float f1 = f / oldDist;
                        matrix.postScale(f1, f1, midPoint.x, midPoint.y);
                    }
                }
                // Recorded on every move for the tap check on release.
                lastDx = motionevent.getX() - startPoint.x;
                lastDy = motionevent.getY() - startPoint.y;
                break;

            case 5: // ACTION_POINTER_DOWN
                oldDist = spacing(motionevent);
                // A pinch starts only when the fingers are more than 10 px apart, which keeps
                // oldDist away from zero as a divisor.
                if(oldDist > 10F)
                {
                    savedMatrix.set(matrix);
                    midPoint.set((motionevent.getX(0) + motionevent.getX(1)) / 2.0F, (motionevent.getY(0) + motionevent.getY(1)) / 2.0F);
                    mode = 2;
                }
                break;

            case 1: // ACTION_UP: 几乎没有移动时视为点击, 关闭页面
                // A release with under 2 px of movement on both axes counts as a tap and closes
                // the activity. Otherwise the offsets are cleared for the next gesture.
                if(Math.abs(lastDx) < 2.0F && Math.abs(lastDy) < 2.0F) {
                    activity.finish();
                    mode = 0;
                } else {
                    lastDy = 0.0F;
                    lastDx = 0.0F;
                    mode = 0;
                }

                break;

            case 6: // ACTION_POINTER_UP
                // Lifting one finger of a pinch ends zooming. The remaining finger does not drag
                // until a new ACTION_DOWN.
                mode = 0;
                break;
        }
        // Runs after every event, so the limits and centering are applied again on each touch.
        center();
        imageview.setImageMatrix(matrix);
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }
}
