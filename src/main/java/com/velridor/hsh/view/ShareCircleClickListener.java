/*
 * Shares the activity's shareSummary text together with the launcher icon through shareToWeChat
 * with 1 as the last argument, then dismisses the popup and finishes the activity.
 */
package com.velridor.hsh.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.velridor.hsh.R;

final class ShareCircleClickListener implements android.view.View.OnClickListener
{
    final SubscribeActivity activity;

    ShareCircleClickListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The cast requires the launcher drawable to be a BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable)activity.getResources().getDrawable(R.drawable.ic_launcher);
        Bitmap orgIcon = drawable.getBitmap();
        SubscribeActivity subscribeActivity = activity;
        SubscribeActivity subActivity = activity;
        // The last argument is 1 here and 0 in ShareImageClickListener; that is the only
        // difference between the two listeners.
        subscribeActivity.shareToWeChat(subActivity.shareSummary, orgIcon, 1);
        this.activity.popupWindow.dismiss();
        this.activity.finish();
    }

}
