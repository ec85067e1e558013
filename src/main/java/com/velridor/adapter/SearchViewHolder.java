package com.velridor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a search row's state icon, title, count and date views.
 */
final class SearchViewHolder {
	public ImageView iconView;
	public TextView titleView;
	public TextView countView;
	public TextView dateView;
}
