// Stand-in for the Baidu map SDK's MKWalkingRouteResult: the plans of a walking search.
package com.baidu.mapapi.search;

import java.util.Collections;
import java.util.List;

public class MKWalkingRouteResult {
    private final List<MKRoutePlan> plans;

    MKWalkingRouteResult(MKRoutePlan plan) { plans = Collections.singletonList(plan); }

    public int getNumPlan() { return plans.size(); }
    public MKRoutePlan getPlan(int i) { return plans.get(i); }
}
