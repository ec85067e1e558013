// Stand-in for the Baidu map SDK's PopupOverlay: a popup bubble layer; hidePop takes it off the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public class PopupOverlay extends Overlay {
    private final MapView mapView;
    private final PopupClickListener listener;

    public PopupOverlay(MapView mapView, PopupClickListener listener) {
        this.mapView = mapView;
        this.listener = listener;
    }

    public void hidePop() {
        if (mapView != null && mapView.getOverlays().remove(this)) mapView.refresh();
    }

    @Override
    void draw(Canvas canvas, MapView mapView) { } // nothing is ever shown through showPopup
}
