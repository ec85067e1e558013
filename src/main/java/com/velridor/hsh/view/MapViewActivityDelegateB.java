/*
 * Holds a MapViewActivity reference as a Selectable, and declares no methods of its own.
 */
package com.velridor.hsh.view;

import com.velridor.base.Selectable;

final class MapViewActivityDelegateB implements Selectable {
	final MapViewActivity mapViewActivity;

	MapViewActivityDelegateB(MapViewActivity mapViewActivity) {
		this.mapViewActivity = mapViewActivity;
	}
}
