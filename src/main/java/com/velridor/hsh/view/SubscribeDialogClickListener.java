/*
 * Handles the confirm dialog shown before subscribing. OK dismisses the dialog and, only when a
 * user is set, submits subscribeInfo with that user's number and password. Cancel just dismisses
 * the dialog.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;

final class SubscribeDialogClickListener implements View.OnClickListener
{
    final SubscribeActivity activity;

    SubscribeDialogClickListener(final SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View button)
    {
        switch(button.getId())
        {
            default:
                break;

            case R.id.dialog_button_ok: 
                this.activity.dialog.dismiss();
                // With no user the dialog still closes, but nothing is submitted.
                if(this.activity.user != null)
                {
                    SubscribeActivity.submitSubscribe(this.activity, this.activity.subscribeInfo, this.activity.user.getUserNO(), this.activity.user.getUserPWD());
                }
                break;

            case R.id.dialog_button_cancel: 
                this.activity.dialog.dismiss();
                break;
        }
    }
}
