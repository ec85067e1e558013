/*
 * Runs getActivityDetail for one search condition on its own thread and reports through the given
 * handler. Success sends what 1 with the result, and any exception sends what -1 with the
 * exception, so each run sends exactly one message.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.model.ADSearchCondition;
import com.velridor.util.AppState;

final class InfoListSearchThread extends Thread
{
	final InfoListActivity activity;
	private final Handler handler;
	private final ADSearchCondition condition;

	InfoListSearchThread(final InfoListActivity infoListActivity, final Handler handler,
			final ADSearchCondition condition)
	{
		this.activity = infoListActivity;
		this.handler = handler;
		this.condition = condition;
	}

	@Override
	public final void run()
	{
		// obtainMessage ties the message to this handler, so sendMessage delivers it to that
		// handler's handleMessage on its own thread.
		Message msg = this.handler.obtainMessage();
		try
		{
			msg.obj = AppState.getNetworkService().getActivityDetail(this.condition);
			msg.what = 1;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			msg.what = -1;
			msg.obj = localException;
		}
		this.handler.sendMessage(msg);
	}
}
