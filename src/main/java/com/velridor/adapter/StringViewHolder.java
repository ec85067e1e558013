package com.velridor.adapter;

import android.widget.TextView;

/**
 * Caches a suggestion row's text view and keeps its adapter.
 */
final class StringViewHolder {

	TextView textView;
	final StringListAdapter adapter;
	
	StringViewHolder(StringListAdapter adapter){
		this.adapter = adapter;
	}
	
}
