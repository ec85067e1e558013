// Stand-in for the Baidu map SDK's MKRoute: one route between two points with its length (m) and time (s).
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {
    private final GeoPoint start, end;
    private final int distance, time;

    MKRoute(GeoPoint start, GeoPoint end, int distance, int time) {
        this.start = start; this.end = end; this.distance = distance; this.time = time;
    }

    public GeoPoint getStart() { return start; }
    public GeoPoint getEnd() { return end; }
    public int getDistance() { return distance; }
    public int getTime() { return time; }
}
