/*
 * Popup with a single text action whose clicks go to the caller's listener; it closes when touched
 * outside. Unlike the menu popups, it wires no dismiss button or touch listener.
 */
package com.velridor.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velridor.hsh.R;

/**
 * 完整TextView的弹窗
 * 
 */
public final class TextActionPopup extends PopupWindow {

	/**
	 * Package-visible handle on the action view; the caller's listener gets this view in onClick.
	 */
	TextView actionText;
	View contentView;

	public TextActionPopup(Context context, OnClickListener clickListener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.edit_popup, null);

		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// Outside touches plus the empty BitmapDrawable background below let a tap outside the
		// content close the window, while drawing nothing behind it.
		setOutsideTouchable(true);
		setBackgroundDrawable(new BitmapDrawable());

		actionText = (TextView) contentView.findViewById(R.id.pop_op);
		actionText.setOnClickListener(clickListener);
	}
}
