/*
 * Runs a business search for the given condition off the UI thread, sending the list's user token
 * with it. The outcome goes to a Handler as what = 1 with the result list, or what = -1 with the
 * caught exception.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.ListForAPICondition;
import com.velridor.util.AppState;

final class CommListLoadThread extends Thread {
	
	final CommList list;

	private final ListForAPICondition condition;

	private final Handler handler;

	CommListLoadThread(final CommList context, final ListForAPICondition con, final Handler hand) {
		list = context;
		condition = con;
		handler = hand;
	}

	@Override
	public void run() {
		final Message msg = new Message();
		try {
			msg.obj = AppState.getNetworkService().searchBusinessList(condition, list.getUserToken());
			msg.what = 1;
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -1;
			msg.obj = e;
		}
		// The message is sent after a success and after any caught Exception, so the handler can
		// end the loading state in both cases.
		handler.sendMessage(msg);
	}
}
