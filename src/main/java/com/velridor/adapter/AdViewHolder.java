/*
 * Caches the four text views of one ad row so AdListAdapter can rebind a recycled row.
 */
package com.velridor.adapter;

import android.widget.TextView;

final class AdViewHolder {

	TextView nameView;
	TextView districtView;
	TextView addressView;
	TextView distanceView;
}
