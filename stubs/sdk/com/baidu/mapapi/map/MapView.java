// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout that keeps its overlays, centre and zoom, draws the overlays simply, pans on drag and passes taps to item overlays.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the view draws no base map, only its overlays on a plain view, unlike the SDK's
 * MapView, which renders map tiles; setBuiltInZoomControls only keeps the flag and shows no zoom
 * buttons, and the listener given to regMapViewListener is kept but never called.
 */
public class MapView extends FrameLayout {
    private final MapController controller = new MapController(this);
    private final Projection projection = new Projection(this);
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private boolean builtInZoomControls, paused;
    private MKMapViewListener mapViewListener;
    private float downX, downY, lastX, lastY;
    private boolean dragged;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setBuiltInZoomControls(boolean on) { builtInZoomControls = on; }
    public MapController getController() { return controller; }
    public Projection getProjection() { return projection; }
    public List<Overlay> getOverlays() { return overlays; }
    public void regMapViewListener(BMapManager manager, MKMapViewListener listener) { mapViewListener = listener; }
    public void refresh() { requestLayout(); invalidate(); }
    public void onPause() { paused = true; }
    public void onResume() { paused = false; invalidate(); }
    public void destroy() { overlays.clear(); removeAllViews(); }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Point p = new Point();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!(c.getLayoutParams() instanceof LayoutParams)) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            if (lp.point == null) continue;
            projection.toPixels(lp.point, p);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight(), h7 = lp.align & 7, v = lp.align & 112;
            int x = h7 == LayoutParams.CENTER_HORIZONTAL ? p.x - w / 2 : h7 == LayoutParams.RIGHT ? p.x - w : p.x;
            int y = v == LayoutParams.CENTER_VERTICAL ? p.y - h / 2 : v == LayoutParams.BOTTOM ? p.y - h : p.y;
            c.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paused) return;
        for (Overlay o : new ArrayList<Overlay>(overlays)) if (o != null) o.draw(canvas, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = x; downY = lastY = y; dragged = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            if (Math.abs(x - downX) > 10 || Math.abs(y - downY) > 10) dragged = true;
            if (dragged) {
                controller.setCenter(projection.fromPixels(getWidth() / 2 - (int) (x - lastX), getHeight() / 2 - (int) (y - lastY)));
                lastX = x; lastY = y;
            }
            return true;
        case MotionEvent.ACTION_UP:
            if (!dragged && controller.clickEnabled) tap((int) x, (int) y);
            return true;
        }
        return super.onTouchEvent(e);
    }

    private void tap(int x, int y) {
        List<Overlay> list = new ArrayList<Overlay>(overlays);
        for (int i = list.size() - 1; i >= 0; i--)
            if (list.get(i) instanceof ItemizedOverlay) {
                ItemizedOverlay<?> io = (ItemizedOverlay<?>) list.get(i);
                int hit = io.hitTest(this, x, y);
                if (hit >= 0 && io.onTap(hit)) return;
            }
        GeoPoint p = projection.fromPixels(x, y);
        for (Overlay o : list)
            if (o instanceof ItemizedOverlay && ((ItemizedOverlay<?>) o).onTap(p, this)) return;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int LEFT = 3, RIGHT = 5, TOP = 48, BOTTOM = 80, CENTER_HORIZONTAL = 1, CENTER_VERTICAL = 16, CENTER = 17;
        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height, alignment);
            this.point = point;
            this.align = alignment;
        }
    }
}
