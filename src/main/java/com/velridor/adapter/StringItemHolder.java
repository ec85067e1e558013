/*
 * Caches the text view and background container of one row for StringArrayAdapter.
 */
package com.velridor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class StringItemHolder {

	public TextView textView;
	public LinearLayout container;
}
