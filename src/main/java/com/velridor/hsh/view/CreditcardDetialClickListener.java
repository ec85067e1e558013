/*
 * Handles the menu popup of the credit card detail screen and always closes the popup first. One
 * item opens UpdateCredditcard with the current card and finishes this screen. The other item
 * opens the delete confirmation dialog.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;

import com.velridor.hsh.R;

final class CreditcardDetialClickListener implements View.OnClickListener {

	final CredditcardDetial detail;

	CreditcardDetialClickListener(final CredditcardDetial datail) {
		detail = datail;
	}

	@Override
	public void onClick(final View v) {
		detail.menuPopup.dismiss();
		switch (v.getId()) {
		case R.id.xinyong_update_popup_window_pick_photo:
			final Intent intent = new Intent(detail, UpdateCredditcard.class);
			intent.putExtra("update_xinyong", detail.creditcard);
			detail.startActivity(intent);
			detail.finish();
			break;
		case R.id.xinyong_del_popup_window_pick_photo:
			detail.showDeleteDialog();
			break;
		default:
			break;
		}
	}

}
