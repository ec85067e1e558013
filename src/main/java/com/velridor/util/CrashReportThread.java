/*
 * Background thread that hands a prepared crash report to the handler's sendException.
 */
package com.velridor.util;

import android.os.Looper;

final class CrashReportThread extends Thread {
	private final String crashReport;
	final com.velridor.util.UncaughtExceptionHandler crashHandler;

	CrashReportThread(
			com.velridor.util.UncaughtExceptionHandler paramCrashHandler,
			String paramString) {
		crashHandler = paramCrashHandler;
		this.crashReport = paramString;
	}

	@Override
	public final void run() {
		// Gives this thread a Looper before sending. loop() then keeps the thread processing its
		// messages.
		Looper.prepare();
		crashHandler.sendException(crashReport);
		Looper.loop();
	}
}
