package com.velridor.adapter;

import android.widget.TextView;

/**
 * Caches a route row's content and time/distance views, and keeps its adapter.
 */
final class RoutePlanViewHolder {

	TextView contentView;
	TextView timeDistanceView;
	final RoutePlanListAdapter adapter;
	
	RoutePlanViewHolder(RoutePlanListAdapter adapter){
		this.adapter = adapter;
	}
}
