/*
 * Restarts the public-service list from page 1 with loading set. As a result, a non-empty result
 * replaces the items rather than being appended.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class ReloadRefreshCallback implements ActionCallback {
	final CommList list;

	ReloadRefreshCallback(final CommList context) {
		list = context;
	}

	@Override
	public void onTrigger() {
		list.loading = true;
		list.pageIndex = 1;
		list.reloadBaiduList();
	}

}
