// Stand-in for the Baidu map SDK's MKRoutePlan: a driving/walking plan made of one route.
package com.baidu.mapapi.search;

public class MKRoutePlan {
    private final MKRoute route;

    MKRoutePlan(MKRoute route) { this.route = route; }

    public MKRoute getRoute(int i) { return i == 0 ? route : null; }
    public int getDistance() { return route.getDistance(); }
    public int getTime() { return route.getTime(); }
}
