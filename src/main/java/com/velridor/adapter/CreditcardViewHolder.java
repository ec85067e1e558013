/*
 * Caches the title, date and icon views of one credit card row as that row's view tag.
 */
package com.velridor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CreditcardViewHolder {

	CreditcardViewHolder(CreditcardAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	final CreditcardAdapter adapter;
	TextView titleText;
	TextView dateText;
	ImageView iconView;
}
