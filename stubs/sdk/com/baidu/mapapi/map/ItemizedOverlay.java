// Stand-in for the Baidu map SDK's ItemizedOverlay: keeps its items, draws their markers and receives taps from MapView.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps items in insertion order and skips any without a point. The span methods give their E6
 * latitude or longitude range, or 0 when none has a point. Hit tests check the last-added item
 * first, so the marker drawn on top wins a tap. Items without their own marker use the default
 * one, or a red dot when there is none.
 */
public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
        this.defaultMarker = defaultMarker;
    }

    public void addItem(Item item) { items.add(item); }
    public void addItem(List<Item> list) { items.addAll(list); }
    public boolean removeAll() { items.clear(); return true; }
    public int size() { return items.size(); }
    public Item getItem(int i) { return items.get(i); }

    protected boolean onTap(int index) { return false; }
    public boolean onTap(GeoPoint p, MapView mapView) { return false; }

    public int getLatSpanE6() { return span(true); }
    public int getLonSpanE6() { return span(false); }

    private int span(boolean lat) {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (Item it : items) {
            if (it.getPoint() == null) continue;
            int v = lat ? it.getPoint().getLatitudeE6() : it.getPoint().getLongitudeE6();
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return max < min ? 0 : max - min;
    }

    // Marker rectangle with its bottom centre on the item's point.
    private Rect bounds(MapView mapView, Item it) {
        Point p = mapView.getProjection().toPixels(it.getPoint(), null);
        Drawable d = it.marker != null ? it.marker : defaultMarker;
        int w = d == null ? 20 : Math.max(d.getIntrinsicWidth(), 20), h = d == null ? 20 : Math.max(d.getIntrinsicHeight(), 20);
        return new Rect(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    int hitTest(MapView mapView, int x, int y) {
        for (int i = items.size() - 1; i >= 0; i--)
            if (items.get(i).getPoint() != null && bounds(mapView, items.get(i)).contains(x, y)) return i;
        return -1;
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        for (Item it : items) {
            if (it.getPoint() == null) continue;
            Rect r = bounds(mapView, it);
            Drawable d = it.marker != null ? it.marker : defaultMarker;
            if (d != null) {
                Rect old = d.copyBounds();
                d.setBounds(r);
                d.draw(canvas);
                d.setBounds(old);
            } else {
                canvas.drawCircle(r.centerX(), r.bottom - 10, 8, paint);
            }
        }
    }
}
