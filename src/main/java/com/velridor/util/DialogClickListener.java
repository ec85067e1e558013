/*
 * Click handler for the crash dialog. The OK and cancel buttons both dismiss the dialog and end
 * the process with System.exit(0), and any other view id is ignored.
 */
package com.velridor.util;

import android.view.View;

import com.velridor.hsh.R;

final class DialogClickListener implements View.OnClickListener {
	final UncaughtExceptionHandler crashHandler;

	DialogClickListener(UncaughtExceptionHandler paramCrashHandler) {
		crashHandler = paramCrashHandler;
	}

	@Override
	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.dialog_button_ok:
			crashHandler.dialog_excep.dismiss();
			System.exit(0);
			break;
		case R.id.dialog_button_cancel:
			crashHandler.dialog_excep.dismiss();
			System.exit(0);
			break;
		}
	}
}
