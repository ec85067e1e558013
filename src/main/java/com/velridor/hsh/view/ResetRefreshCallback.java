/*
 * Restarts the business list from page 1 with loading set, so a non-empty result replaces the
 * current items.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class ResetRefreshCallback implements ActionCallback {

	final CommList list;

	ResetRefreshCallback(final CommList context) {
		list = context;
	}

	@Override
	public void onTrigger() {
		list.pageIndex = 1;
		list.loading = true;
		list.reloadList();
	}
}
