/*
 * On click, clears the subscribe state held by the activity, finishes the activity and then
 * dismisses its popup window.
 */
package com.velridor.hsh.view;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
    final SubscribeActivity activity;

    FinishClickListener(SubscribeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        SubscribeActivity.clearSubscribeState(this.activity);
        this.activity.finish();
        this.activity.popupWindow.dismiss();
    }
}
