/*
 * Shows short toasts from any thread: a call made off the main thread is posted to the main
 * looper. The class also keeps at most one loading dialog in a static field. Every show variant
 * closes the current dialog before opening a new one, and every dismiss, hide or cancel variant
 * closes the dialog and clears the field.
 */
package com.velridor.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts (safe from worker threads), and one shared blocking "loading" dialog: every
 * show* opens it, every dismiss/hide/cancel closes it.
 */
public final class ToastUtil {

	/**
	 * Bound to the main looper when the class loads, so posted runnables run on the UI thread
	 * whichever thread calls show.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static LoadingDialog loadingDialog;

	public static void show(final Context context, final String text) {
		// On the main thread the toast is shown at once rather than waiting behind other queued
		// messages.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showLoading(Context context, String message) {
		// Closing first matters because the field is the only reference kept; a dialog left open
		// here could not be closed later.
		dismissLoading();
		loadingDialog = new LoadingDialog(context);
		loadingDialog.showMessage(message);
	}

	public static void showLoadingToast(Context context, String message) {
		showLoading(context, message);
	}

	public static void showProgress(Context context) {
		showLoading(context, null);
	}

	public static void showProgress(Context context, String message) {
		showLoading(context, message);
	}

	public static void showProgressDialog(Context context, String message) {
		showLoading(context, message);
	}

	public static void showProgressMessage(Context context, String message) {
		showLoading(context, message);
	}

	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Clearing the field makes a repeated dismiss call do nothing.
			loadingDialog = null;
		}
	}

	public static void dismissProgress() {
		dismissLoading();
	}

	public static void hideLoading() {
		dismissLoading();
	}

	public static void hideProgress() {
		dismissLoading();
	}

	public static void cancel() {
		dismissLoading();
	}

	public static void dismiss() {
		dismissLoading();
	}

	public static void cancelProgress() {
		dismissLoading();
	}
}
