/*
 * Caches an area row's child views so recycled rows skip repeated view lookups.
 */
package com.velridor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AreaViewHolder {
	public TextView nameView;
	public ImageView backgroundView;
	public LinearLayout containerView;
	public ImageView checkIcon;
}
