/*
 * Dialog that shows either a message or, when the message is null, an input field. It has optional
 * confirm and cancel buttons and a close button, all reporting to the single click listener given
 * to the constructor. onCreate inflates dialog_layout and hides each button whose label is null or
 * empty.
 */
package com.velridor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velridor.hsh.R;

public final class InputDialog extends Dialog {
	private String title;
	private String message;
	private String confirmText;
	private String cancelText;
	/**
	 * Read only in onCreate and reset to false in the constructor, so the close button stays
	 * hidden unless same-package code sets this true before the dialog is first shown.
	 */
	boolean showClose=false;
	private TextView titleView;
	private TextView messageView;
	/**
	 * Public, unlike the other views, and null until onCreate has run.
	 */
	public Button confirmButton;
	private Button cancelButton;
	private EditText inputField;
	private ImageButton closeButton;

	private View.OnClickListener clickListener;

	public InputDialog(Context context, String title, String message, String confirmText,
			String cancelText, View.OnClickListener clickListener) {
		super(context, R.style.my_dialog);
		showClose=false;
		this.title = title;
		this.message = message;
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.clickListener = clickListener;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout);

		titleView = (TextView) findViewById(R.id.dialog_title);
		messageView = (TextView) findViewById(R.id.dialog_content);
		confirmButton = (Button) findViewById(R.id.dialog_button_ok);
		cancelButton = (Button) findViewById(R.id.dialog_button_cancel);
		inputField = (EditText) findViewById(R.id.dialog_edittext);
		closeButton=(ImageButton)findViewById(R.id.dialog_button_exit);
		
		if(!showClose){
			closeButton.setVisibility(View.GONE);
		}

		// Null and "" both hide a button. With "" the confirm label is still set below, which has
		// no visible effect because the view is gone.
		if(confirmText==null || confirmText.equals("")){
			confirmButton.setVisibility(View.GONE);
		}
		
		if(cancelText==null ||cancelText.equals("")){
			cancelButton.setVisibility(View.GONE);
		}
		
		// without a message the dialog asks for input instead
		if(message==null){
			// This is the only place the input field is made visible; with a non-null message it
			// keeps the visibility the layout gives it.
			messageView.setVisibility(View.GONE);
			inputField.setVisibility(View.VISIBLE);
		}
		
		titleView.setText(title);
		messageView.setText(message);
		if(confirmText==null){
			confirmButton.setVisibility(View.GONE);
		}else{
			confirmButton.setText(confirmText);
		}
		
		// The cancel label is set even when it is null or empty, in which case the button is
		// already hidden.
		cancelButton.setText(cancelText);

		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		// The close button gets the listener even while hidden, but it can fire only once it is
		// made visible.
		closeButton.setOnClickListener(clickListener);
	}

}
