/*
 * Holds a MapViewActivity reference as a Selectable, and declares no methods of its own.
 */
package com.velridor.hsh.view;

import com.velridor.base.Selectable;

final class MapViewActivityDelegateA implements Selectable {
	
	final MapViewActivity mapViewActivity;
	MapViewActivityDelegateA(MapViewActivity mapViewActivity) {
		this.mapViewActivity = mapViewActivity;
	}

}
