// Stand-in for the Baidu map SDK's MKDrivingRouteResult: the plans of a driving search.
package com.baidu.mapapi.search;

import java.util.Collections;
import java.util.List;

public class MKDrivingRouteResult {
    private final List<MKRoutePlan> plans;

    MKDrivingRouteResult(MKRoutePlan plan) { plans = Collections.singletonList(plan); }

    public int getNumPlan() { return plans.size(); }
    public MKRoutePlan getPlan(int i) { return plans.get(i); }
}
