/*
 * Bottom-anchored popup menu that inflates a three-button layout, sends two buttons' clicks to the
 * caller's listener and closes itself from the third. The caller tells the two action buttons
 * apart by the view passed to onClick. A touch above the menu body also closes it, through
 * ActionMenuDismissTouchListener, which reads the package-visible root field.
 */
package com.velridor.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.velridor.hsh.R;

/**
 * 功能操作菜单
 */
public final class ActionMenuPopup extends PopupWindow {

	/**
	 * Package-visible so ActionMenuDismissTouchListener can find the menu body inside it.
	 */
	View root;
	private View dismissButton;
	private View confirmButton;
	private View cancelButton;

	public ActionMenuPopup(final Activity context, OnClickListener clickListener) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflater.inflate(R.layout.item_select_pic_popup_window, null);

		confirmButton = root.findViewById(R.id.item_select_pic_popup_window_take_photo);
		cancelButton = root.findViewById(R.id.item_select_pic_popup_window_pick_photo);
		dismissButton = root.findViewById(R.id.item_select_pic_popup_window_cancel);

		dismissButton.setOnClickListener(new ActionMenuDismissClickListener(this));
		// Both action buttons share one listener, so the caller must switch on the clicked view's
		// id.
		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);

		setContentView(root);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// PopupWindow needs a non-null background to handle back-key and outside-touch dismissal;
		// the translucent dark colour also dims what lies behind the menu.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));

		// Set after root is inflated and assigned, since the listener reads popup.root on every
		// touch.
		root.setOnTouchListener(new ActionMenuDismissTouchListener(this));
	}
}
