/*
 * Handles taps on the activity list. A row without a data item restarts the location lookup. A
 * data row opens either a per-merchant list or a single detail screen, depending on how many ads
 * it groups.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.ActivityDetial;
import com.velridor.model.ADInfoModelForList;
import com.velridor.util.CommonUtils;

/**
 * 列表条目点击监听器
 */
final class ActivityListItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityList activity;
    ActivityListItemClickListener(ActivityList activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ADInfoModelForList item = (ADInfoModelForList)parent.getItemAtPosition(position);
        // getItemAtPosition gives null for a row with no model, so the address view is swapped for
        // the locating view before updateLocation runs.
        if(item == null) {
            //点击空白条目
            activity.addressView.setVisibility(View.GONE);
            activity.locatingView.setVisibility(View.VISIBLE);
            activity.updateLocation();
        }else {
            // Example: ADCount 3 opens ActivityListForComm, filtered by the activity's typeId and
            // classId plus the row's BID. ADCount 1 or 0 goes straight to ActivityDetial, with the
            // whole item under "tejia".
            if(item.ADCount > 1) {
                CommonUtils.openActivity(activity, ActivityListForComm.class, "typeID", activity.typeId, "title", item.ComName, "BID", item.BID, "classID", activity.classId);
            }else {
                CommonUtils.openActivity(activity, ActivityDetial.class, "tejia", item);
            }
        }
    }
}
