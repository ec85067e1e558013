/*
 * Reloads the past-subscriptions list from page 1 when a refresh is triggered, setting loading to
 * true before loadData runs.
 */
package com.velridor.hsh.view;

final class PastRefreshListener implements com.velridor.base.ActionCallback
{

    final SubscribeListActivityPast activity;

    PastRefreshListener(SubscribeListActivityPast subscribelistactivitypastreference)
    {
        this.activity = subscribelistactivitypastreference;
    }

    @Override
    public final void onTrigger()
    {
        this.activity.loading = true;
        this.activity.pageIndex = 1;
        this.activity.loadData();
    }
}
