/*
 * Acts on a tap on the banner currently shown. It uses savedPagerPosition to find the entry in
 * FragMainPage.bannerList and branches on that entry's type; a type other than 1, 2 or 3 does
 * nothing.
 */
package com.velridor.hsh.fragment;

import android.view.View;

import com.velridor.hsh.ActivityDetial;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.MainImageSrc;
import com.velridor.util.CommonUtils;

final class BannerClickListener implements View.OnClickListener {
    final FragMainPage fragment;

    BannerClickListener(FragMainPage fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // banner type: 1 = activity detail, 2 = class list, 3 = external link
        switch (((MainImageSrc) FragMainPage.bannerList.get(this.fragment.savedPagerPosition)).getTypeID()) {
            case 1:
                ADInfoModelForList info = new ADInfoModelForList();
                // Only the PKID is filled in, copied into DID, before the model is handed to the
                // detail screen.
                info.DID = ((MainImageSrc) FragMainPage.bannerList.get(this.fragment.savedPagerPosition)).getPKID();
                CommonUtils.openActivity(this.fragment.activityContext, ActivityDetial.class, "tejia", info);
                return;
            case 2:
                // For a class banner, parseIntSafe turns the PKID into the class id that
                // openClassList receives.
                this.fragment.openClassList(CommonUtils.parseIntSafe(((MainImageSrc) FragMainPage.bannerList.get(this.fragment.savedPagerPosition)).getPKID()));
                return;
            case 3:
                // The entry's outside link is opened through CommonUtils with the fragment's
                // activity context.
                CommonUtils.openUrl(this.fragment.activityContext, ((MainImageSrc) FragMainPage.bannerList.get(this.fragment.savedPagerPosition)).getOutHref());
        }
    }
}
