/*
 * Caches the child views of one shop row as that row's view tag.
 */
package com.velridor.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velridor.base.MyImageView;

final class ShopViewHolder {
	
	TextView nameText;
	TextView addressText;
	MyImageView photoView;
	TextView distanceText;
	ImageView badgeView;
	RatingBar ratingBar;
	
}
