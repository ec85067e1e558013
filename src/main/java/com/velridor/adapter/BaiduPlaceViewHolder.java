/*
 * Holds a place row's name, address and distance views for reuse.
 */
package com.velridor.adapter;

import android.widget.TextView;

final class BaiduPlaceViewHolder {
	TextView nameView;
	TextView addressView;
	TextView distanceView;
}
