/*
 * Runs pull-to-refresh for ActivityListForComm. It sets page 1 and loading to true, then sends a
 * request built from the current condition directly rather than through reload.
 */
package com.velridor.hsh.view;

import com.velridor.base.ActionCallback;

final class ActivityListForCommRefreshListener implements ActionCallback
{
   final ActivityListForComm activity;
   
   ActivityListForCommRefreshListener(ActivityListForComm activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onTrigger()
   {
      activity.pageIndex = 1;
      activity.loading = true;
      activity.requestActivities(activity.buildCondition());
   }
}
