/*
 * Sleeps for one second and then posts the activity's postTask to its handler. The sleep blocks
 * the calling thread, so this suits a background thread; an interrupt is only logged and the post
 * still happens.
 */
package com.velridor.hsh.view;

final class InfoListDelayedRunnable implements Runnable
{
	final InfoListActivity activity;

	InfoListDelayedRunnable(final InfoListActivity infoListActivity)
	{
		this.activity = infoListActivity;
	}

	@Override
	public final void run()
	{
		try
		{
			Thread.sleep(1000L);
		} catch (InterruptedException localInterruptedException)
		{
			localInterruptedException.printStackTrace();
		}
		this.activity.handler.post(this.activity.postTask);
	}
}
