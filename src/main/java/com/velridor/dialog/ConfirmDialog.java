/*
 * Two-button confirmation dialog. The constructor only stores the title, message, button labels
 * and one click listener, and onCreate inflates exce_dialog_layout and fills the views from them.
 * Both buttons share that listener, so it must tell them apart by the clicked view, for example
 * its id dialog_button_ok or dialog_button_cancel. Nothing here dismisses the dialog.
 */
package com.velridor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velridor.hsh.R;

public final class ConfirmDialog extends Dialog {
	private String title;
	private String message;
	private String confirmText;
	private String cancelText;

	private TextView titleView;
	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;

	/**
	 * Receives clicks from both buttons; a null listener leaves both buttons without a click
	 * action.
	 */
	private View.OnClickListener clickListener;

	public ConfirmDialog(Context context, String title, String message, String confirmText,
			String cancelText, View.OnClickListener clickListener) {
		super(context, R.style.my_dialog);
		this.title = title;
		this.message = message;
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.clickListener = clickListener;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exce_dialog_layout);

		titleView = (TextView) findViewById(R.id.dialog_title);
		messageView = (TextView) findViewById(R.id.dialog_content);
		confirmButton = (Button) findViewById(R.id.dialog_button_ok);
		cancelButton = (Button) findViewById(R.id.dialog_button_cancel);

		// The texts are applied only in onCreate, and the class has no setters, so they are fixed
		// once the dialog is constructed.
		titleView.setText(title);
		messageView.setText(message);
		confirmButton.setText(confirmText);
		cancelButton.setText(cancelText);

		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}
}
