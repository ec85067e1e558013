package com.velridor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ConfirmDialog extends Dialog {
	private String title;
	private String message;
	private String confirmText;
	private String cancelText;

	private TextView titleView;
	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;

	private View.OnClickListener clickListener;

	public ConfirmDialog(Context context, String title, String message, String confirmText,
			String cancelText, View.OnClickListener clickListener) {
		super(context, 2131492887);
		this.title = title;
		this.message = message;
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.clickListener = clickListener;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903092);

		titleView = (TextView) findViewById(2131362095);
		messageView = (TextView) findViewById(2131362097);
		confirmButton = (Button) findViewById(2131362099);
		cancelButton = (Button) findViewById(2131362100);

		titleView.setText(title);
		messageView.setText(message);
		confirmButton.setText(confirmText);
		cancelButton.setText(cancelText);

		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}
}
