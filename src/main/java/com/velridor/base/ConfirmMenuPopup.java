/*
 * Bottom-anchored popup menu with login, register and cancel buttons: the first two go to the
 * caller's shared listener, cancel closes the popup. A touch above the menu body also closes it,
 * through ConfirmMenuDismissTouchListener reading the package-visible root field.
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
 * 确认操作菜单
 */
public final class ConfirmMenuPopup extends PopupWindow {

	/**
	 * Package-visible so ConfirmMenuDismissTouchListener can find the menu body inside it.
	 */
	View root;
	private View dismissButton;
	private View confirmButton;
	private View cancelButton;

	public ConfirmMenuPopup(Activity context, OnClickListener clickListener) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflater.inflate(R.layout.login_register_select_pic_popup_window, null);

		confirmButton = root.findViewById(R.id.login);
		cancelButton = root.findViewById(R.id.register);
		dismissButton = root.findViewById(R.id.cancel);

		dismissButton.setOnClickListener(new ConfirmMenuDismissClickListener(this));
		// One listener serves both buttons; the caller switches on the clicked view's id.
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);

		setContentView(root);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// A non-null background lets PopupWindow handle back-key and outside-touch dismissal; the
		// translucent colour dims the screen behind.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));

		// Set only after root is assigned, since the listener reads popup.root.
		root.setOnTouchListener(new ConfirmMenuDismissTouchListener(this));
	}
}
