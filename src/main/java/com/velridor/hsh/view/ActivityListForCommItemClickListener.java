/*
 * Handles taps on rows of the ActivityListForComm list. A row with an ADInfoModelForList opens its
 * detail screen, and a row without data restarts location.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.ActivityDetial;
import com.velridor.model.ADInfoModelForList;
import com.velridor.util.CommonUtils;

final class ActivityListForCommItemClickListener implements AdapterView.OnItemClickListener
{
   final ActivityListForComm activity;
   
   ActivityListForCommItemClickListener(ActivityListForComm activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
   {
      ADInfoModelForList item = (ADInfoModelForList) parent.getItemAtPosition(position);
      // getItemAtPosition gives null for a row without a data item. Such a tap hides the address,
      // shows the locating view and asks for a new location.
      if(item == null)
      {
         activity.addressView.setVisibility(View.GONE);
         activity.locatingView.setVisibility(View.VISIBLE);
         activity.updateLocation();
      }
      else
      {
         // The tapped item is passed to ActivityDetial under the "tejia" key.
         CommonUtils.openActivity(activity, ActivityDetial.class, "tejia", item);
      }
   }
}
