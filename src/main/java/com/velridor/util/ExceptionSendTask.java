/*
 * AsyncTask that posts a crash report, with the user's number and password, through the shared
 * ApiClient and then ends the process.
 */
package com.velridor.util;

import android.os.AsyncTask;

import com.velridor.model.ExceptionAddModel;

final class ExceptionSendTask extends AsyncTask {
	private final ExceptionAddModel exceptionModel;
	final UncaughtExceptionHandler crashHandler;
	private final String userNo, userPwd;

	ExceptionSendTask(UncaughtExceptionHandler paramCrashHandler,
			ExceptionAddModel exceptionAddModel, String userNo, String userPwd) {
		crashHandler = paramCrashHandler;
		this.exceptionModel = exceptionAddModel;
		this.userNo = userNo;
		this.userPwd = userPwd;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfParams) {
		AppState.getNetworkService().addException(exceptionModel, this.userNo,
				this.userPwd);
		// Exits right after the request returns, whatever its result. Once exit ends the process,
		// neither the return below nor onPostExecute is reached.
		System.exit(0);
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object paramObject) {
		crashHandler.dialog_excep.show();
	}
}
