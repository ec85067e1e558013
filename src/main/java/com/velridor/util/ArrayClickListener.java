/*
 * Dialog click handler that dials the entry of items picked by PhoneDialer.selectedIndex, not the
 * clicked position passed in as which.
 */
package com.velridor.util;

import android.content.DialogInterface;

final class ArrayClickListener implements DialogInterface.OnClickListener {
	
	private final String[] items;
	ArrayClickListener(String[] items) {
		this.items=items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PhoneDialer.dialNumber(items[PhoneDialer.selectedIndex]);
    }
	
}
