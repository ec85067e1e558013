/*
 * Opens whatever a tapped banner points to, chosen by the type ID of the banner at the activity's
 * current bannerPosition. Type 1 opens a detail screen, type 2 a class list and type 3 an outside
 * URL; any other type does nothing.
 */
package com.velridor.hsh;

import android.view.View;

import com.velridor.model.ADInfoModelForList;
import com.velridor.model.MainImageSrc;
import com.velridor.util.CommonUtils;

final class BannerClickListener implements View.OnClickListener {
  final HSHMainActivity activity;

  private BannerClickListener(final HSHMainActivity activity) {
    this.activity = activity;
  }

  BannerClickListener(final HSHMainActivity activity, byte unused) {
    this(activity);
  }

  @Override
  public final void onClick(View view) {
    switch (HSHMainActivity.bannerList.get(activity.bannerPosition).getTypeID()) {
      case 1:
        // The detail screen gets a new model whose only field set is DID, copied from the banner's
        // PKID.
        ADInfoModelForList tj = new ADInfoModelForList();
        tj.DID = HSHMainActivity.bannerList.get(activity.bannerPosition).getPKID();
        CommonUtils.openActivity(activity, ActivityDetial.class, "tejia", tj);
        break;
      case 2:
        activity.openClassList(CommonUtils.parseIntSafe(HSHMainActivity.bannerList.get(activity.bannerPosition).getPKID()));
        break;
      case 3:
        CommonUtils.openUrl(activity, HSHMainActivity.bannerList.get(activity.bannerPosition)
            .getOutHref());
        break;
      default:
        break;
    }
  }
}
