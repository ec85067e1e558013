// Stand-in for the Baidu map SDK's GeoPoint: a latitude/longitude pair in micro-degrees (1E6).
package com.baidu.platform.comapi.basestruct;

import java.io.Serializable;

public class GeoPoint implements Serializable {
    private int latE6, lngE6;

    public GeoPoint(int latitudeE6, int longitudeE6) { latE6 = latitudeE6; lngE6 = longitudeE6; }

    public int getLatitudeE6() { return latE6; }
    public int getLongitudeE6() { return lngE6; }
    public void setLatitudeE6(int v) { latE6 = v; }
    public void setLongitudeE6(int v) { lngE6 = v; }

    @Override public boolean equals(Object o) {
        return o instanceof GeoPoint && ((GeoPoint) o).latE6 == latE6 && ((GeoPoint) o).lngE6 == lngE6;
    }
    @Override public int hashCode() { return latE6 * 31 + lngE6; }
    @Override public String toString() { return "GeoPoint: Latitude: " + latE6 + ", Longitude: " + lngE6; }
}
