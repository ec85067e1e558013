/*
 * Plain holder for the views of one coupon row, with no logic of its own.
 */
package com.velridor.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one coupon row of HuiQuanAdapter.
 */
final class HuiQuanViewHolder {
	ImageView stateIcon;
	ImageView thumbView;
	TextView busNameText;
	TextView dNameText;
	TextView commentText;
	RatingBar ratingBar;
	TextView extraText;
	/**
	 * The row container that RowClickListener hides after it reports a delete.
	 */
	RelativeLayout containerView;
}
