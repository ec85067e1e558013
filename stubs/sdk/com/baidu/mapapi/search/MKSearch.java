// Stand-in for the Baidu map SDK's MKSearch (remote route/place/address search): answers from its input on the main looper — a plan straight between the two nodes (great-circle length, time at a fixed speed), place search and (reverse) geocoding over a small list of places in Hengshui (approximate positions).
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's MKSearch, which asks the map service over the network, this stub answers
 * locally: each route is one straight leg whose length is the distance between the two nodes and
 * whose time assumes a fixed speed, and transit stops are named after the nearest listed place.
 * Place search and geocoding only match names or addresses in PLACES, so anything outside that
 * list gives error 100 with a null result, while reverse geocoding always returns the nearest
 * listed address.
 */
public class MKSearch {
    public static final int ECAR_TIME_FIRST = 0;
    static final int TYPE_POI_LIST = 7, ERROR_RESULT_NOT_FOUND = 100;
    static final double DRIVE_MPS = 30 / 3.6, WALK_MPS = 1.2, TRANSIT_MPS = 15 / 3.6;
    static final String CITY = "衡水市";
    // name, address, latitude, longitude
    static final String[][] PLACES = {
        {"衡水市", "河北省衡水市桃城区", "37.739574", "115.670177"},
        {"衡水站", "河北省衡水市桃城区新华西路", "37.736040", "115.652050"},
        {"衡水汽车客运中心", "河北省衡水市桃城区人民西路", "37.744200", "115.646300"},
        {"人民公园", "河北省衡水市桃城区人民西路", "37.741800", "115.662500"},
        {"衡水市人民医院", "河北省衡水市桃城区和平西路", "37.736500", "115.661000"},
        {"衡水学院", "河北省衡水市桃城区和平西路1088号", "37.733000", "115.644000"},
        {"衡水百货大楼", "河北省衡水市桃城区人民东路", "37.740500", "115.672200"},
        {"衡水中学", "河北省衡水市桃城区人民东路", "37.742800", "115.695300"},
        {"怡然城购物中心", "河北省衡水市桃城区人民西路", "37.744900", "115.657800"},
        {"衡水市体育馆", "河北省衡水市桃城区前进大街", "37.751000", "115.687000"},
        {"衡水湖景区", "河北省衡水市衡水湖景区", "37.632500", "115.605000"},
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return listener != null;
    }

    public int setDrivingPolicy(int policy) { return policy >= 0 && policy <= 2 ? 0 : -1; }
    public int setTransitPolicy(int policy) { return policy >= 3 && policy <= 6 ? 0 : -1; }

    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        if (!valid(start, end)) return -1;
        final MKDrivingRouteResult r = new MKDrivingRouteResult(new MKRoutePlan(route(start, end, DRIVE_MPS)));
        return post(() -> listener.onGetDrivingRouteResult(r, 0));
    }

    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        if (!valid(start, end)) return -1;
        final MKWalkingRouteResult r = new MKWalkingRouteResult(new MKRoutePlan(route(start, end, WALK_MPS)));
        return post(() -> listener.onGetWalkingRouteResult(r, 0));
    }

    public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
        if (!valid(start, end)) return -1;
        MKRoute rt = route(start, end, TRANSIT_MPS);
        int stops = Math.max(1, rt.getDistance() / 800);
        String content = "步行至" + stop(start.pt) + "_乘坐公交,经过" + stops + "站,到达" + stop(end.pt) + "_步行至终点";
        int fare = 5 + (int) Math.ceil(Math.max(0, rt.getDistance() / 1000.0 - 3) * 1.4);
        final MKTransitRouteResult r = new MKTransitRouteResult(
                new MKTransitRoutePlan(start.pt, end.pt, rt.getDistance(), rt.getTime(), content), fare);
        return post(() -> listener.onGetTransitRouteResult(r, 0));
    }

    public int poiSearchInCity(String city, String key) {
        if (key == null || key.length() == 0) return -1;
        final List<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
        if (city == null || CITY.contains(city) || city.contains(CITY))
            for (String[] p : PLACES)
                if (p[0].contains(key) || p[1].contains(key)) found.add(poi(p));
        return post(() -> {
            if (found.isEmpty()) listener.onGetPoiResult(null, TYPE_POI_LIST, ERROR_RESULT_NOT_FOUND);
            else listener.onGetPoiResult(new MKPoiResult(found), TYPE_POI_LIST, 0);
        });
    }

    public int reverseGeocode(GeoPoint pt) {
        if (pt == null) return -1;
        final MKAddrInfo info = new MKAddrInfo();
        info.type = MKAddrInfo.MK_REVERSEGEOCODE;
        info.geoPt = pt;
        info.strAddr = nearest(pt)[1];
        return post(() -> listener.onGetAddrResult(info, 0));
    }

    public int geocode(String address, String city) {
        if (address == null || address.length() == 0) return -1;
        String[] hit = null;
        for (String[] p : PLACES)
            if (hit == null && (p[0].contains(address) || address.contains(p[0]) || p[1].contains(address))) hit = p;
        final MKAddrInfo info = new MKAddrInfo();
        info.type = MKAddrInfo.MK_GEOCODE;
        info.strAddr = address;
        if (hit != null) info.geoPt = poi(hit).pt;
        return post(() -> listener.onGetAddrResult(info.geoPt == null ? null : info, info.geoPt == null ? ERROR_RESULT_NOT_FOUND : 0));
    }

    private int post(Runnable r) {
        if (listener == null) return -1;
        main.post(() -> { if (listener != null) r.run(); });
        return 0;
    }

    private static boolean valid(MKPlanNode a, MKPlanNode b) {
        return a != null && b != null && a.pt != null && b.pt != null;
    }

    private static MKRoute route(MKPlanNode a, MKPlanNode b, double metresPerSecond) {
        int d = (int) Math.round(DistanceUtil.getDistance(a.pt, b.pt));
        return new MKRoute(a.pt, b.pt, d, (int) Math.round(d / metresPerSecond));
    }

    private static MKPoiInfo poi(String[] p) {
        MKPoiInfo i = new MKPoiInfo();
        i.name = p[0];
        i.address = p[1];
        i.city = CITY;
        i.phoneNum = "";
        i.postCode = "053000";
        i.pt = new GeoPoint((int) Math.round(Double.parseDouble(p[2]) * 1e6), (int) Math.round(Double.parseDouble(p[3]) * 1e6));
        return i;
    }

    private static String stop(GeoPoint pt) {
        String n = nearest(pt)[0];
        return n.endsWith("站") ? n : n + "站";
    }

    private static String[] nearest(GeoPoint pt) {
        String[] best = PLACES[1];
        double bestD = Double.MAX_VALUE;
        for (String[] p : PLACES) {
            if (p == PLACES[0]) continue; // the city itself is no street address or stop
            double d = DistanceUtil.getDistance(pt, poi(p).pt);
            if (d < bestD) { bestD = d; best = p; }
        }
        return best;
    }
}
