// Stand-in for the Baidu map SDK's Overlay: the base of everything kept in MapView.getOverlays(); subclasses draw themselves simply.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    abstract void draw(Canvas canvas, MapView mapView);
}
