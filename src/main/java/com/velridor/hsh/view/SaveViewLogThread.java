/*
 * Sends a view log entry to the server on a background thread, with the username and auto-login
 * parameter taken from CommDetial. The return value is not used.
 */
package com.velridor.hsh.view;

import com.velridor.model.ViewLogModel;
import com.velridor.util.AppState;

final class SaveViewLogThread extends Thread {

	final CommDetial detail;

	private final ViewLogModel viewLog;

	SaveViewLogThread(final CommDetial detial, final ViewLogModel model) {
		detail = detial;
		viewLog = model;
	}

	@Override
	public void run() {
		AppState.getNetworkService().addViewLog(viewLog, AppState.getUsername(detail),
				AppState.getAutoLoginParam(detail));
	}

}
