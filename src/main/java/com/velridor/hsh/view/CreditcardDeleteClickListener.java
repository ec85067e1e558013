/*
 * Handles the buttons of the credit card delete dialog. OK deletes the card first. Cancel only
 * closes the dialog, and other views are ignored.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;

final class CreditcardDeleteClickListener implements View.OnClickListener {

	final CredditcardDetial detail;

	CreditcardDeleteClickListener(final CredditcardDetial detial) {
		detail = detial;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.dialog_button_ok:
			detail.deleteCreditcard();
			// falls through to dismiss the dialog
		case R.id.dialog_button_cancel:
			detail.deleteDialog.dismiss();
			break;
		default:
			break;
		}
	}

}
