// Stand-in for the Baidu map SDK's MKTransitRoutePlan: a transit plan with its steps joined by "_".
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKTransitRoutePlan {
    private final GeoPoint start, end;
    private final int distance, time;
    private final String content;

    MKTransitRoutePlan(GeoPoint start, GeoPoint end, int distance, int time, String content) {
        this.start = start; this.end = end; this.distance = distance; this.time = time; this.content = content;
    }

    public GeoPoint getStart() { return start; }
    public GeoPoint getEnd() { return end; }
    public int getDistance() { return distance; }
    public int getTime() { return time; }
    public String getContent() { return content; }
}
