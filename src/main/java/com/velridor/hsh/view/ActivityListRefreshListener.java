/*
 * Restarts the activity list from its first page when a refresh fires: it sets pageIndex back to
 * 1, marks loading, then requests activities using the list's current condition.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class ActivityListRefreshListener implements ActionCallback
{
    final ActivityList activity;

    ActivityListRefreshListener(final ActivityList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTrigger()
    {
        this.activity.pageIndex = 1;
        this.activity.loading = true;
        this.activity.requestActivities(this.activity.buildCondition());
    }
}
