// Stand-in for the Baidu map SDK's TransitOverlay: turns a transit plan into items (start, one per step, end).
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Spaces one item per step evenly along the straight start-to-end line; the SDK draws actual
 * transit lines.
 */
public class TransitOverlay extends ItemizedOverlay<OverlayItem> {
    public TransitOverlay(Activity activity, MapView mapView) { super(null, mapView); }

    public void setData(MKTransitRoutePlan plan) {
        removeAll();
        if (plan == null) return;
        GeoPoint s = plan.getStart(), e = plan.getEnd();
        addItem(new OverlayItem(s, "起点", ""));
        String[] steps = plan.getContent().split("_");
        for (int i = 0; i < steps.length; i++) {
            double f = steps.length > 1 ? (double) i / (steps.length - 1) : 0;
            GeoPoint p = new GeoPoint((int) (s.getLatitudeE6() + f * (e.getLatitudeE6() - s.getLatitudeE6())),
                    (int) (s.getLongitudeE6() + f * (e.getLongitudeE6() - s.getLongitudeE6())));
            addItem(new OverlayItem(p, steps[i], ""));
        }
        addItem(new OverlayItem(e, "终点", ""));
    }
}
