/*
 * Opens a screen when an ad row in the main page list is tapped, and the row's ADCount decides
 * which one.
 */
package com.velridor.hsh.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.ActivityDetial;
import com.velridor.hsh.view.ActivityListForComm;
import com.velridor.model.ADInfoModelForList;
import com.velridor.util.CommonUtils;

final class AdItemClickListener implements AdapterView.OnItemClickListener {
    final FragMainPage fragment;

    AdItemClickListener(FragMainPage fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ADInfoModelForList ad = (ADInfoModelForList) parent.getItemAtPosition(position);
        // With an ADCount above 1, such as 3, a list screen opens with typeID 2, ComName as its
        // title, the ad's BID and the fragment's classId. With a count of 1 or less, the ad object
        // itself goes to ActivityDetial under the "tejia" key.
        if (ad.ADCount > 1) {
            CommonUtils.openActivity(this.fragment.activityContext, ActivityListForComm.class,
                    "typeID", 2, "title", ad.ComName, "BID", ad.BID, "classID", this.fragment.classId);
            return;
        }
        CommonUtils.openActivity(this.fragment.activityContext, ActivityDetial.class, "tejia", ad);
    }
}
