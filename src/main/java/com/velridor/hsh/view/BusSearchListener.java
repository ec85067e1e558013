/*
 * Receives Baidu map search callbacks for the bus list screen; only the transit route callback
 * does work and the others are empty. On a result it copies every plan into a new host.routePlans
 * list, shows the taxi price in infoView, publishes the plans through AppState and asks the host
 * to show them. A null result shows the icon, hides the route list and shows a fixed toast.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class BusSearchListener
    implements MKSearchListener
{

    final BusList host;

    BusSearchListener(BusList buslist)
    {
        super();
        host = buslist;
    }

    @Override
    public final void onGetAddrResult(MKAddrInfo mkaddrinfo, int i)
    {
    }

    @Override
    public final void onGetBusDetailResult(MKBusLineResult mkbuslineresult, int i)
    {
    }

    @Override
    public final void onGetDrivingRouteResult(MKDrivingRouteResult mkdrivingrouteresult, int i)
    {
    }

    @Override
    public final void onGetPoiDetailSearchResult(int i, int j)
    {
    }

    @Override
    public final void onGetPoiResult(MKPoiResult mkpoiresult, int i, int j)
    {
    }

    @Override
    public final void onGetShareUrlResult(MKShareUrlResult mkshareurlresult, int i, int j)
    {
    }

    @Override
    public final void onGetSuggestionResult(MKSuggestionResult mksuggestionresult, int i)
    {
    }

    @Override
    public final void onGetTransitRouteResult(MKTransitRouteResult mktransitrouteresult, int i)
    {
        // The progress is dismissed first, for both null and non-null results.
        ToastUtil.dismissProgress();
        if(mktransitrouteresult != null)
        {
            // A fresh list replaces the earlier plans on each result, so plans from a previous
            // search are not kept.
            host.routePlans = new ArrayList();
            // getNumPlan gives the count; for 3 plans, getPlan reads indexes 0, 1 and 2 in order.
            int j = mktransitrouteresult.getNumPlan();
            for(int k = 0; k < j; k++)
                host.routePlans.add(mktransitrouteresult.getPlan(k));

            if(host.routePlans.size() >= 0)
            {
                // The taxi price sits between a fixed label and a fixed unit suffix.
                host.infoView.setText((new StringBuilder()).append("\u6253\u8F66\u8D39\u7528: ").append(mktransitrouteresult.getTaxiPrice()).append(" \u5143").toString());
                AppState.setTransitRoutePlans(host.routePlans);
                host.showRoutes(host.routePlans);
            }
        } else
        {
            // A null result shows the icon and hides the route list.
            host.iconView.setVisibility(View.VISIBLE);
            host.routeList.setVisibility(View.GONE);
            ToastUtil.show(host, "\u62B1\u6B49,\u6CA1\u6709\u627E\u5230\u7ED3\u679C");
        }
    }

    @Override
    public final void onGetWalkingRouteResult(MKWalkingRouteResult mkwalkingrouteresult, int i)
    {
    }
}
