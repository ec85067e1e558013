/*
 * Listener for SingleItemOverlay's PopupOverlay that ignores every click on the popup.
 */
package com.velridor.base;

import com.baidu.mapapi.map.PopupClickListener;

final class NoOpPopupClickListener implements PopupClickListener {
	final SingleItemOverlay owner;

	NoOpPopupClickListener(SingleItemOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void onClickedPopup(int index) {
	}
}
