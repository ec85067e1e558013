/*
 * Holds the child views of one favorite row; FavoriteListAdapter fills it once per inflated row,
 * and FavoriteClickListener hides its container on removal.
 */
package com.velridor.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 收藏项目 - ViewHolder
 */
final class FavoriteViewHolder {
	
	TextView nameText;
	ImageView imageView;
	ImageView sideImageView;
	TextView priceText;
	TextView originalPriceText;
	TextView categoryText;
	TextView countText;
	FrameLayout imageContainer;
	public RelativeLayout container;
	public TextView hiddenText;
	public TextView titleText;
}
