/*
 * Click handler from SingleItemOverlay that opens the CommDetial screen for one CommModel, passing
 * the model under the "canyin" extra and its name as the title.
 */
package com.velridor.base;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.velridor.hsh.view.CommDetial;
import com.velridor.model.CommModel;

final class CommDetailClickListener implements OnClickListener {
	final SingleItemOverlay owner;
	private final CommModel model;

	CommDetailClickListener(SingleItemOverlay owner, CommModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		// The overlay's context is the Activity it was built with, so no new-task flag is needed
		// to start the screen.
		Intent intent = new Intent(this.owner.context, CommDetial.class);
		intent.putExtra("canyin", this.model);
		intent.putExtra("title", model.getComName());
		this.owner.context.startActivity(intent);
	}
}
