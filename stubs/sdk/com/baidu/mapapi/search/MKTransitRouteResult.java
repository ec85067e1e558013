// Stand-in for the Baidu map SDK's MKTransitRouteResult: the plans of a transit search and the taxi fare for the trip.
package com.baidu.mapapi.search;

import java.util.Collections;
import java.util.List;

public class MKTransitRouteResult {
    private final List<MKTransitRoutePlan> plans;
    private final int taxiPrice;

    MKTransitRouteResult(MKTransitRoutePlan plan, int taxiPrice) {
        plans = Collections.singletonList(plan);
        this.taxiPrice = taxiPrice;
    }

    public int getNumPlan() { return plans.size(); }
    public MKTransitRoutePlan getPlan(int i) { return plans.get(i); }
    public int getTaxiPrice() { return taxiPrice; }
}
