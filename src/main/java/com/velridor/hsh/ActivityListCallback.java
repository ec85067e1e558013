/*
 * Handles the reply to an activity-list request. A network error shows a toast. A successful reply
 * has its list JSON parsed into the activity's activityList, which is then passed to
 * displayActivityList. An unsuccessful reply changes nothing.
 */
package com.velridor.hsh;

import com.velridor.api.ApiCallback;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class ActivityListCallback implements ApiCallback {
  final HSHMainActivity activity;

  ActivityListCallback(final HSHMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError() {
    ToastUtil.showToast(activity, "网络错误，请检查网络");
  }

  @Override
  public final void onResult(final OutPutParamer paramer) {
    if (paramer.getSuccess()) {
      final String list = paramer.getEncryList();
      // Gson builds an ArrayList for a List type token, which is why the cast to ArrayList
      // succeeds.
      activity.activityList =
          (ArrayList<ADInfoModelForList>) HSHMainActivity.gson.fromJson(list,
              new ActivityListTypeToken(this).getType());
      HSHMainActivity.displayActivityList(activity, activity.activityList);
    }
  }
}
