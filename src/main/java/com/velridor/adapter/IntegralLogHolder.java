/*
 * Caches the single text view of a log row, together with the IntegralLogAdapter that created it.
 */
package com.velridor.adapter;

import android.widget.TextView;

final class IntegralLogHolder {
    final IntegralLogAdapter owner;
	TextView textView;
	
	IntegralLogHolder(IntegralLogAdapter owner) {
        this.owner = owner;
    }

}
