/*
 * Caches the four text views of one reply row for ReplyListAdapter.
 */
package com.velridor.adapter;

import android.widget.TextView;

public final class ReplyViewHolder {
	TextView nameView;
	TextView replyToView;
	TextView timeView;
	TextView contentView;
}
