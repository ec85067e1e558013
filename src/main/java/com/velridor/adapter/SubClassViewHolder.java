package com.velridor.adapter;

import android.widget.TextView;

/**
 * Caches a class row's name view so it is looked up only once.
 */
public final class SubClassViewHolder {
	public TextView nameView;
}
