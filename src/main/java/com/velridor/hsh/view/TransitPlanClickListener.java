/*
 * Handles a tap on a transit plan in LineList. It stores the plan and the trip's end point in
 * AppState, then opens MapShowLine in bus mode.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;

final class TransitPlanClickListener implements AdapterView.OnItemClickListener {
	final LineList lineList;
	TransitPlanClickListener(LineList lineList) {
		this.lineList = lineList;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView,
			View itemView, int position, long id) {
		MKTransitRoutePlan transitRoutePlan = (MKTransitRoutePlan) adapterView
				.getItemAtPosition(position);
		// A null item opens nothing. The plan goes through AppState.setTransitRoutePlan rather
		// than the routePlan field used by the driving and walking listeners.
		if (transitRoutePlan != null) {
			AppState.geoPoint = lineList.endNode.pt;
			AppState.setTransitRoutePlan(transitRoutePlan);
			CommonUtils.openActivity(lineList, MapShowLine.class,
					"businessinfo", lineList.paramModel,
					LineList.MODE_BUS);
		}
	}

}
