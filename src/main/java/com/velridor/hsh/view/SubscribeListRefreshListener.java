/*
 * Reloads the subscription list from page 1 when a refresh is triggered, setting loading to true
 * before loadData runs.
 */
package com.velridor.hsh.view;

final class SubscribeListRefreshListener implements com.velridor.base.ActionCallback
{
    final SubscribeListActivity activity;

    SubscribeListRefreshListener(SubscribeListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTrigger()
    {
        this.activity.loading = true;
        this.activity.pageIndex = 1;
        this.activity.loadData();
    }
}
