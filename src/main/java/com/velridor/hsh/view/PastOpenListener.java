/*
 * Opens the comment screen for a past-subscription item, passing the item under the
 * activatepagedetail extra, the same key the detail screen receives.
 */
package com.velridor.hsh.view;

import android.content.Intent;

import com.velridor.model.MineHuiQuan;

final class PastOpenListener implements com.velridor.adapter.CommentListener
{
    final SubscribeListActivityPast activity;

    PastOpenListener(SubscribeListActivityPast subscribelistactivitypastreference)
    {
        this.activity = subscribelistactivitypastreference;
    }

    @Override
    public final void onComment(MineHuiQuan mine)
    {
        Intent intent = new Intent(activity, CommentDiscountActivityPager.class);
        intent.putExtra("activatepagedetail", mine);
        activity.startActivity(intent);
    }
}
