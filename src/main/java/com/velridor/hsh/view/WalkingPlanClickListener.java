/*
 * Handles a tap on a walking route plan in LineList. It stores the plan and the trip's end point
 * in shared AppState fields, then opens MapShowLine in walk mode.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.MKRoutePlan;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;

final class WalkingPlanClickListener implements AdapterView.OnItemClickListener {
	final LineList lineList;
	WalkingPlanClickListener(LineList lineList) {
		this.lineList = lineList;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView,
			View itemView, int position,
			long id) {
		MKRoutePlan routePlan = (MKRoutePlan) adapterView
				.getItemAtPosition(position);
		// A null item opens nothing. AppState is filled before openActivity is called, as in the
		// driving listener.
		if (routePlan != null) {
			AppState.geoPoint = lineList.endNode.pt;
			AppState.routePlan = routePlan;
			CommonUtils.openActivity(lineList, MapShowLine.class,
					"businessinfo", lineList.paramModel,
					LineList.MODE_WALK);
		}
	}
}
