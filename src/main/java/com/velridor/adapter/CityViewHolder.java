package com.velridor.adapter;

import android.widget.TextView;

/**
 * Caches a city row's section header and name views, and keeps its adapter.
 */
final class CityViewHolder {

	TextView sectionView;
	TextView cityNameView;

	final CityListAdapter adapter;
	
	CityViewHolder(CityListAdapter adapter){
		this.adapter = adapter;
	}
}
