/*
 * Handles a pick in the class popup of ActivityListForComm. The popup closes, and a different
 * class id stores the new class, shows its name, resets paging and reloads.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.ClassModel;

final class ActivityListForCommClassClickListener implements AdapterView.OnItemClickListener
{
   final ActivityListForComm activity;
   
   ActivityListForCommClassClickListener(ActivityListForComm activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
   {
      activity.areaPopup.dismiss();
      ClassModel classModel = (ClassModel) parent.getItemAtPosition(position);
      // Picking the current class only closes the popup; the shown list stays.
      if(classModel.getClassID() != activity.classId)
      {
         // Unlike ActivityList, the current items are not cleared here, so they stay shown while
         // the reload runs.
         activity.classModel = classModel;
         activity.classId = classModel.getClassID();
         activity.showClassName();
         activity.resetPaging();
         activity.loadingDone = true;
         activity.reload();
      }
   }
}
