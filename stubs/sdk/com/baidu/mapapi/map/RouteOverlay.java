// Stand-in for the Baidu map SDK's RouteOverlay: keeps a driving/walking route and draws it as a line from start to end.
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.search.MKRoute;

/**
 * Draws and spans only the straight start-to-end line, unlike the SDK, which follows the route's
 * path.
 */
public class RouteOverlay extends Overlay {
    private MKRoute route;

    public RouteOverlay(Activity activity, MapView mapView) { }

    public void setData(MKRoute route) { this.route = route; }

    public int getLatSpanE6() {
        return route == null ? 0 : Math.abs(route.getStart().getLatitudeE6() - route.getEnd().getLatitudeE6());
    }

    public int getLonSpanE6() {
        return route == null ? 0 : Math.abs(route.getStart().getLongitudeE6() - route.getEnd().getLongitudeE6());
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        if (route == null) return;
        Point a = mapView.getProjection().toPixels(route.getStart(), null), b = mapView.getProjection().toPixels(route.getEnd(), null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xC03060E0);
        paint.setStrokeWidth(6);
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
    }
}
