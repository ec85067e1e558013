/*
 * Handles the cancel button of the subscribe tip dialog. That button resets the activity's input
 * and dismisses tipDialog; clicks from any other view are ignored.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;

final class SubscribeCancelClickListener implements View.OnClickListener
{
    final SubscribeActivity activity;

    SubscribeCancelClickListener(final SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View button)
    {
        switch(button.getId())
        {
            default:
                return;

            case R.id.dialog_button_cancel: 
                SubscribeActivity.resetInput(activity);
                activity.tipDialog.dismiss();
                break;
        }
    }
}
