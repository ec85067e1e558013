package com.velridor.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the text, indicator, container and rating views of one comment row for reuse.
 */
final class CommentViewHolder {
	TextView nicknameView;
	TextView dateView;
	TextView contentView;
	TextView imageView;
	TextView audioView;
	View contentContainer;
	RatingBar ratingBar;
}
