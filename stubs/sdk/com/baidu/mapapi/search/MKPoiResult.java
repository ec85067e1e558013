// Stand-in for the Baidu map SDK's MKPoiResult: a POI search answer, first page of up to 10 places.
package com.baidu.mapapi.search;

import java.util.List;

public class MKPoiResult {
    private final List<MKPoiInfo> all;

    MKPoiResult(List<MKPoiInfo> all) { this.all = all; }

    public int getNumPois() { return all.size(); }
    public int getCurrentNumPois() { return Math.min(10, all.size()); }
    public MKPoiInfo getPoi(int i) { return i >= 0 && i < getCurrentNumPois() ? all.get(i) : null; }
}
