/*
 * Caches the name and tag views of one search-result row, and the PoiListAdapter that owns it.
 */
package com.velridor.adapter;

import android.widget.TextView;

public final class PoiViewHolder {
	protected PoiViewHolder(PoiListAdapter owner) {
        this.owner = owner;
    }
	final PoiListAdapter owner;
	TextView nameView;
	TextView tagView;
}
