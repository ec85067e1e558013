/*
 * Runs a public-service search off the UI thread and reports to a Handler. It sends what = 1 with
 * the result, or what = -1 with the caught exception. The message is sent in both cases, so the
 * handler can end the loading state.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.SearchBaiduPublicModel;
import com.velridor.util.AppState;

final class SearchPublicThread extends Thread {

	final CommList list;

	private final SearchBaiduPublicModel model;

	private final Handler handler;

	SearchPublicThread(final CommList context, final SearchBaiduPublicModel model,
			final Handler handler) {
		list = context;
		this.model = model;
		this.handler = handler;
	}

	@Override
	public void run() {
		final Message msg = new Message();
		try {
			msg.obj = AppState.getNetworkService().searchBaiduPublicServices(
					model);
			msg.what = 1;
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
		}
		handler.sendMessage(msg);
	}

}
