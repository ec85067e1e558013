/*
 * When run, posts the list's refreshTask to its handler, so the task runs later on that handler's
 * thread.
 */
package com.velridor.hsh.view;

final class EnshrineRefreshRunnable implements Runnable {

	final EnshrineActivityList list;

	EnshrineRefreshRunnable(final EnshrineActivityList list) {
		this.list = list;
	}

	@Override
	public void run() {
		list.handler.post(list.refreshTask);
	}

}
