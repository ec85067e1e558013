/*
 * On click, dismisses the subscribe popup, opens the subscription list screen and finishes the
 * current activity, so the activity does not stay behind the new one.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.util.CommonUtils;

final class OpenSubscribeListClickListener implements View.OnClickListener
{
    final SubscribeActivity activity;

    OpenSubscribeListClickListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.popupWindow.dismiss();
        CommonUtils.openActivity(this.activity, SubscribeListActivity.class);
        this.activity.finish();
    }
}
