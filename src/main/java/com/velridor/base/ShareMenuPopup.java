/*
 * Bottom-anchored popup menu with two action buttons sent to the caller's shared listener and a
 * cancel button that closes it. It takes any Context rather than an Activity. A touch above the
 * menu body also closes it, via ShareMenuDismissTouchListener reading the package-visible root.
 */
package com.velridor.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.velridor.hsh.R;

/**
 * 分享操作菜单
 * 
 */
public final class ShareMenuPopup extends PopupWindow {

	/**
	 * Package-visible so ShareMenuDismissTouchListener can find the menu body inside it.
	 */
	View root;
	private View dismissButton;
	private View confirmButton;
	private View cancelButton;

	public ShareMenuPopup(Context context, OnClickListener clickListener) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflater.inflate(R.layout.xinyong_pop, null);

		dismissButton = root.findViewById(R.id.xinyong_popup_window_cancel);
		confirmButton = root.findViewById(R.id.xinyong_del_popup_window_pick_photo);
		cancelButton = root.findViewById(R.id.xinyong_update_popup_window_pick_photo);

		dismissButton.setOnClickListener(new ShareMenuDismissClickListener(this));
		confirmButton.setOnClickListener(clickListener);
		// Both action buttons share one listener; the caller switches on the clicked view's id.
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
		root.setOnTouchListener(new ShareMenuDismissTouchListener(this));
	}
}
