/*
 * Caches one row's photo and delete views so PhotoAdapter can store them as the row's tag and skip
 * repeated lookups.
 */
package com.velridor.hsh.view;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView photoView;
	TextView deleteButton;
	
	final AddComment comment;

	ViewHolder(AddComment comment){
		this.comment=comment;
	}
}
