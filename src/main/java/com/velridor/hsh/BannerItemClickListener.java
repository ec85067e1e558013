/*
 * Responds to a tap on an ad row: the row's ADInfoModelForList decides whether to open a list of
 * that business's ads or the detail screen for this one ad.
 */
package com.velridor.hsh;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.view.ActivityListForComm;
import com.velridor.model.ADInfoModelForList;
import com.velridor.util.CommonUtils;

final class BannerItemClickListener implements AdapterView.OnItemClickListener {
  final HSHMainActivity activity;

  BannerItemClickListener(final HSHMainActivity activity) {
    this.activity = activity;
  }

  // 当ListView中的选项被单击时调用此方法
  @Override
  public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
      final long id) {
    ADInfoModelForList adInfoModel = (ADInfoModelForList) parent.getItemAtPosition(position);
    // With more than one ad for the business, the list is filtered by its BID and the activity's
    // classId; a count of 1 or less opens the detail for this ad.
    if (adInfoModel.ADCount > 1) {
      CommonUtils.openActivity(activity.context, ActivityListForComm.class, "typeID", 2, "title",
          adInfoModel.ComName, "BID", adInfoModel.BID, "classID", activity.classId);
    } else {
      CommonUtils.openActivity(activity.context, ActivityDetial.class, "tejia", adInfoModel);
    }
  }
}
