/*
 * Opens a tapped search result. An entry with more than one ad opens ActivityListForComm, titled
 * with the business name and filtered by BID and the current class id. An entry with one ad or
 * none opens ActivityDetial with the model itself.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.velridor.hsh.ActivityDetial;
import com.velridor.model.ADInfoModelForList;
import com.velridor.util.CommonUtils;

final class SearchResultItemClickListener implements OnItemClickListener {
    final SearchResultActivity searchResultActivity;

    SearchResultItemClickListener(SearchResultActivity act) {
        searchResultActivity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {
        ADInfoModelForList adInfoModel = (ADInfoModelForList) listView.getItemAtPosition(position);
        if (adInfoModel != null) {
            // For example, ADCount 2 leads to the list screen, while ADCount 1 or 0 goes straight
            // to the detail screen.
            if (adInfoModel.ADCount > 1) {
                CommonUtils.openActivity(searchResultActivity, ActivityListForComm.class, "typeID", 1, "title", adInfoModel.ComName, "BID", adInfoModel.BID, "classID", searchResultActivity.classId);
            } else {
                CommonUtils.openActivity(searchResultActivity, ActivityDetial.class, "tejia", adInfoModel);
            }
        }

    }
}
