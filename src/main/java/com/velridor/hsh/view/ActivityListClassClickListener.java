/*
 * Handles a pick in the class popup of ActivityList. The popup always closes, and only a different
 * class id switches the list to that class and starts again from a fresh first page.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.ClassModel;

final class ActivityListClassClickListener implements AdapterView.OnItemClickListener
{
	final ActivityList activityList;
	
	ActivityListClassClickListener(ActivityList activityList)
	{
		this.activityList = activityList;
	}
	
	@Override
   public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		activityList.areaPopup.dismiss();
		ClassModel classModel = (ClassModel) arg0.getItemAtPosition(arg2);
		// Only a different class id clears the list, resets paging and reloads.
		if(classModel.getClassID() != activityList.classId)
		{
			// Clearing and notifying here empties the shown list at once, before the results of
			// the reload arrive.
			activityList.activities.clear();
			activityList.adapter.notifyDataSetChanged();
			activityList.classModel = classModel;
			activityList.classId = classModel.getClassID();
			activityList.showClassName();
			activityList.resetPaging();
			activityList.loadingDone = true;
			activityList.reload();
		}
	}
}
