package com.velridor.hsh.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.velridor.hsh.R;

/**
 * Shares the activity's shareSummary text together with the launcher icon through shareToWeChat
 * with 0 as the last argument, then dismisses the popup and finishes the activity.
 */
final class ShareImageClickListener implements View.OnClickListener
{
    final SubscribeActivity activity;


    ShareImageClickListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        BitmapDrawable drawable = (BitmapDrawable)activity.getResources().getDrawable(R.drawable.ic_launcher);
        Bitmap icon  = drawable.getBitmap();
        SubscribeActivity subscribeActivity = activity;
        SubscribeActivity subActivity = activity;
        // The last argument is 0 here and 1 in ShareCircleClickListener; that is the only
        // difference between the two listeners.
        subscribeActivity.shareToWeChat(subActivity.shareSummary, icon, 0);
        this.activity.popupWindow.dismiss();
        this.activity.finish();
    }
}
