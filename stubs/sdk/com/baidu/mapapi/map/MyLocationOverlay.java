// Stand-in for the Baidu map SDK's MyLocationOverlay: keeps the given LocationData and draws it as a dot with its accuracy circle.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
    private LocationData data;

    public MyLocationOverlay(MapView mapView) { }

    public void setData(LocationData data) { this.data = data; }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        if (data == null) return;
        Point p = mapView.getProjection().toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)), null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x303399FF);
        canvas.drawCircle(p.x, p.y, Math.max(10, mapView.getProjection().metersToEquatorPixels(data.accuracy)), paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(p.x, p.y, 8, paint);
    }
}
