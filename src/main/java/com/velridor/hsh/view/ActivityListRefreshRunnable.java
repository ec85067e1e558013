/*
 * Posts the host's refreshTask onto the host's handler when run, so the refresh itself runs on
 * that handler's thread.
 */
package com.velridor.hsh.view;

final class ActivityListRefreshRunnable
    implements Runnable
{

    final ActivityList host;

    ActivityListRefreshRunnable(ActivityList activitylist)
    {
        super();
        host = activitylist;
    }

    @Override
    public final void run()
    {
        host.handler.post(host.refreshTask);
    }
}
