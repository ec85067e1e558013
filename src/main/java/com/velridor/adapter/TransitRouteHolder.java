/*
 * Caches the step and duration text views of one transit row and keeps the TransitRouteAdapter
 * that created it.
 */
package com.velridor.adapter;

import android.widget.TextView;

final class TransitRouteHolder {
    final TransitRouteAdapter owner;
	TextView stepView;
	TextView durationView;
	
	TransitRouteHolder(TransitRouteAdapter owner) {
        this.owner = owner;
    }
	
}
