// Stand-in for the Baidu map SDK's Projection: Web-Mercator conversion between screen pixels and points around the map centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Projection {
    private final MapView mapView;

    Projection(MapView mapView) { this.mapView = mapView; }

    private double world() { return 256 * Math.pow(2, mapView.getController().zoom); }
    private static double mx(double lng) { return (lng + 180) / 360; }
    private static double my(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }

    public GeoPoint fromPixels(int x, int y) {
        GeoPoint c = mapView.getController().center;
        double wx = mx(c.getLongitudeE6() / 1e6) + (x - mapView.getWidth() / 2) / world();
        double wy = my(c.getLatitudeE6() / 1e6) + (y - mapView.getHeight() / 2) / world();
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new GeoPoint((int) Math.round(lat * 1e6), (int) Math.round((wx * 360 - 180) * 1e6));
    }

    public Point toPixels(GeoPoint p, Point out) {
        if (out == null) out = new Point();
        GeoPoint c = mapView.getController().center;
        out.x = mapView.getWidth() / 2 + (int) Math.round((mx(p.getLongitudeE6() / 1e6) - mx(c.getLongitudeE6() / 1e6)) * world());
        out.y = mapView.getHeight() / 2 + (int) Math.round((my(p.getLatitudeE6() / 1e6) - my(c.getLatitudeE6() / 1e6)) * world());
        return out;
    }

    public float metersToEquatorPixels(float meters) {
        return (float) (meters / (2 * Math.PI * 6378137.0) * world());
    }
}
