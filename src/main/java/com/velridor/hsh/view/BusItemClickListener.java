/*
 * Handles a tap in the bus route list: the tapped MKTransitRoutePlan is stored in AppState,
 * BusLineDetial opens with the host's busLine under the key "bus", and the host finishes.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;

final class BusItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final BusList host;

    BusItemClickListener(BusList buslist)
    {
        super();
        host = buslist;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        MKTransitRoutePlan mktransitrouteplan = (MKTransitRoutePlan)((ListView)adapterview).getItemAtPosition(i);
        // A null item at the tapped position does nothing.
        if(mktransitrouteplan != null)
        {
            AppState.setTransitRoutePlan(mktransitrouteplan);
            CommonUtils.openActivity(host, BusLineDetial.class, "bus", host.busLine);
            host.finish();
        }
    }
}
