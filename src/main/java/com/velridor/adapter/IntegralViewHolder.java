package com.velridor.adapter;

import android.widget.TextView;

/**
 * Caches a V_IntegralInfo row's merchant, date and amount views, plus the owning adapter.
 */
final class IntegralViewHolder {

	TextView merchantView;
	TextView dateView;
	TextView amountView;

	final IntegralListAdapter adapter;

	IntegralViewHolder(IntegralListAdapter adapter) {
		this.adapter = adapter;
	}
}
