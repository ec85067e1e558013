package com.velridor.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches one footprint row's name, date, content, indicator and rating views for reuse.
 */
final class FootprintViewHolder {
	TextView shortNameView;
	TextView dateView;
	TextView contentView;
	TextView audioView;
	TextView imageView;
	View contentContainer;
	RatingBar ratingBar;
}
