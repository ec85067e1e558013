package com.velridor.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

/**
 * 功能操作菜单
 */
public final class ActionMenuPopup extends PopupWindow {

	/**
	 * Package-private so ActionMenuDismissTouchListener can find the menu body inside this view.
	 */
	View root;
	private View dismissButton;
	private View confirmButton;
	private View cancelButton;

	public ActionMenuPopup(final Activity context, OnClickListener clickListener) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflater.inflate(2130903112, null);

		confirmButton = root.findViewById(2131362190);
		cancelButton = root.findViewById(2131362191);
		dismissButton = root.findViewById(2131362192);

		// Only this button just closes the popup. Confirm and cancel share clickListener, which
		// must tell them apart by view, and nothing here closes the popup for them.
		dismissButton.setOnClickListener(new ActionMenuDismissClickListener(this));
		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);

		setContentView(root);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(2131492884);
		// Alpha 0xb0 = 176/255, about 69% black behind the menu.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));

		root.setOnTouchListener(new ActionMenuDismissTouchListener(this));
	}
}
