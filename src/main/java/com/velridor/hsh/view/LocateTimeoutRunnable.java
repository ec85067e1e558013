/*
 * When run, posts refreshTask to the handler of ActivityListForComm. LocationResultRunnable
 * removes a still-pending refreshTask after a successful location.
 */
package com.velridor.hsh.view;

final class LocateTimeoutRunnable implements Runnable
{
   final ActivityListForComm activity;
   
   LocateTimeoutRunnable(ActivityListForComm activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void run()
   {
      activity.handler.post(activity.refreshTask);
   }
}
