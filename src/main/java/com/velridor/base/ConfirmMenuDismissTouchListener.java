/*
 * Touch handler on a ConfirmMenuPopup's root view that closes the popup when a finger lifts above
 * the top edge of the menu body, and consumes every touch it sees.
 */
package com.velridor.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.velridor.hsh.R;

final class ConfirmMenuDismissTouchListener implements OnTouchListener {
	final ConfirmMenuPopup popup;

	ConfirmMenuDismissTouchListener(ConfirmMenuPopup popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The body is found by id inside the popup's root on each event; getTop is relative to its
		// parent, getY to the touched root view.
		int top = popup.root.findViewById(R.id.item_select_pic_popup_window_root).getTop();
		int y = (int) event.getY();
		// 点击菜单主体以上的区域时关闭
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < top) {
				popup.dismiss();
			}
		}
		// Returning true on ACTION_DOWN keeps the rest of the gesture coming here, so the
		// ACTION_UP check can run.
		return true;
	}
}
