/*
 * Applies a choice from the sort popup of ActivityList. It closes the popup, resets to page 1 and
 * stores the chosen position, and it sends a request only when the order value changes.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

final class ActivityListSortClickListener implements AdapterView.OnItemClickListener
{
   final ActivityList activityList;
   private final String[] items;
   
   ActivityListSortClickListener(ActivityList activityList, String[] items)
   {
      this.activityList = activityList;
      this.items = items;
   }
   
   @Override
   public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
   {
      activityList.sortPopup.dismiss();
      activityList.pageIndex = 1;
      activityList.sortIndex = arg2;
      // Choosing the current order only reapplies it to the adapter, with no request.
      if(activityList.orderByEnum == arg2)
      {
         activityList.adapter.setOrderBy(activityList.orderByEnum);
         return;
      }
      // position 3 maps to order value 4
      activityList.orderByEnum = (arg2 != 3) ? arg2 : 4;
      activityList.adapter.setOrderBy(activityList.orderByEnum);
      // items is indexed one below the position, so position 1 shows items[0].
      activityList.sortText.setText(items[arg2 - 1]);
      activityList.loading = true;
      activityList.loadingDone = true;
      activityList.requestActivities(activityList.buildCondition());
   }
}
