/*
 * Caches the step and duration text views of one route row for RoutePlanAdapter.
 */
package com.velridor.adapter;

import android.widget.TextView;

final class RoutePlanHolder {
	TextView stepView;
	TextView distanceView;
}
