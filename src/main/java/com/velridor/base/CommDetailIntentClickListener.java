/*
 * Click handler from CommItemOverlay's info bubble that opens CommDetial for one CommModel, unless
 * the model's isBaiDu flag is the string "true".
 */
package com.velridor.base;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.velridor.hsh.view.CommDetial;
import com.velridor.model.CommModel;

final class CommDetailIntentClickListener implements OnClickListener {
	final CommItemOverlay owner;
	private final CommModel model;

	CommDetailIntentClickListener(CommItemOverlay owner, CommModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		// A null flag counts as not set and the screen opens; only an exact lowercase "true" stops
		// it. Unlike CommDetailClickListener, the title comes from the overlay, not the model.
		if (this.model.getIsBaiDu() == null || !this.model.getIsBaiDu().equals("true")) {
			Intent intent = new Intent(this.owner.context, CommDetial.class);
			intent.putExtra("canyin", this.model);
			intent.putExtra("title", this.owner.title);
			this.owner.context.startActivity(intent);
		}
	}
}
