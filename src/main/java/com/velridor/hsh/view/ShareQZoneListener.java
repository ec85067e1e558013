package com.velridor.hsh.view;

import android.view.View;

/**
 * QZone button of the share popup: closes the popup and signs in to QQ first; the share follows
 * once the sign-in returns (SubscribeActivity.onSubscribeDone).
 */
final class ShareQZoneListener implements View.OnClickListener
{
    final SubscribeActivity activity;

    ShareQZoneListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.popupWindow.dismiss();
        SubscribeActivity.loginQQ(this.activity);
    }
}
