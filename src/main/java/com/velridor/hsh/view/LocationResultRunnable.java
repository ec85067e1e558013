package com.velridor.hsh.view;

import android.view.View;

final class LocationResultRunnable implements Runnable
{
   final ActivityListForComm activity;
   
   LocationResultRunnable(ActivityListForComm activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void run()
   {
      // With no current location, city and address keep their earlier values.
      activity.bdLocation = activity.app.location;
      if(activity.bdLocation != null)
      {
         activity.city = activity.bdLocation.getProvince();
         activity.address = activity.bdLocation.getAddrStr();
      }
      // A null city or a null or empty address counts as a failed location.
      if(activity.city == null || activity.address == null || "".equals(activity.address))
      {
         activity.addressView.setText("定位失败");
      }
      else
      {
         // show the address without the province prefix
         activity.address = activity.address.replace(activity.city, "");
         // replace removes every occurrence of the province text. For example, "PxPy" with
         // province "P" becomes "xy".
         activity.addressView.setText("" + activity.address);
         // A shown address cancels the pending refreshTask.
         activity.handler.removeCallbacks(activity.refreshTask);
      }
      activity.locatingView.setVisibility(View.GONE);
      activity.addressView.setVisibility(View.VISIBLE);
   }
}
