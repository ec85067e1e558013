/*
 * Closes the subscribe screen on click, dismissing its popup window before finishing the activity.
 */
package com.velridor.hsh.view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
    final SubscribeActivity activity;

    DismissClickListener(SubscribeActivity activity)
    { 
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.popupWindow.dismiss();
        this.activity.finish();
    }

}
