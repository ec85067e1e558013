package com.velridor.hsh.view;

import android.view.View;

/**
 * QQ button of the share popup: closes the popup and shares to QQ.
 */
final class ShareQQListener implements View.OnClickListener
{
    final SubscribeActivity activity;

    ShareQQListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.popupWindow.dismiss();
        SubscribeActivity.shareToQQ(this.activity);
    }
}
