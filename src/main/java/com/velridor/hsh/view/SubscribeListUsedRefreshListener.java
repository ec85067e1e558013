/*
 * Starts a pull-to-refresh load: loading and pageindex 1 are set before loadCoupons, so the
 * request asks for the first page and its reply replaces the coupon list.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class SubscribeListUsedRefreshListener implements ActionCallback {
    final SubscribeListActivityUsed activity;
    SubscribeListUsedRefreshListener(SubscribeListActivityUsed activity) {
        this.activity = activity;
    }
    @Override
    public final void onTrigger() {
        activity.loading = true;
        activity.pageindex = 1;
        activity.loadCoupons();
    }
}
