/*
 * Groups the icon, text, thumbnail and frame views of one list row so they can be kept in its tag
 * and reused.
 */
package com.velridor.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class MultiViewHolder {

	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	
	TextView statusView;
	TextView countView;
	TextView priceView;
	TextView timeView; 
	
	ImageView thumbView;
	FrameLayout frameView;
	
}
