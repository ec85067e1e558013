// Stand-in for the Baidu map SDK's MapController: keeps the map's centre, zoom level and click switch.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;
    GeoPoint center = new GeoPoint(37739574, 115670177); // Hengshui
    float zoom = 12;
    boolean clickEnabled = true;

    MapController(MapView mapView) { this.mapView = mapView; }

    public void setCenter(GeoPoint p) { if (p != null) { center = p; mapView.refresh(); } }
    /**
     * animateTo sets the centre at once in this stub, unlike the Baidu map SDK, which animates the
     * map's move to the point.
     */
    public void animateTo(GeoPoint p) { setCenter(p); }
    public void enableClick(boolean on) { clickEnabled = on; }

    public float setZoom(float level) {
        zoom = Math.max(3, Math.min(19, level));
        mapView.refresh();
        return zoom;
    }

    public void zoomToSpan(int latSpanE6, int lonSpanE6) {
        int w = mapView.getWidth() > 0 ? mapView.getWidth() : 480, h = mapView.getHeight() > 0 ? mapView.getHeight() : 800;
        double cos = Math.cos(Math.toRadians(center.getLatitudeE6() / 1e6));
        int z = 19;
        while (z > 3 && (Math.abs(lonSpanE6) / 1e6 / 360 * 256 * Math.pow(2, z) > w
                || Math.abs(latSpanE6) / 1e6 / 360 * 256 * Math.pow(2, z) / cos > h)) z--;
        setZoom(z);
    }
}
