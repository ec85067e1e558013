/*
 * Click handler that closes the ShareMenuPopup it was built with; the popup wires it to its cancel
 * button.
 */
package com.velridor.base;

import android.view.View;
import android.view.View.OnClickListener;

final class ShareMenuDismissClickListener implements OnClickListener {
	final ShareMenuPopup popup;

	ShareMenuDismissClickListener(ShareMenuPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {
		popup.dismiss();
	}
}
