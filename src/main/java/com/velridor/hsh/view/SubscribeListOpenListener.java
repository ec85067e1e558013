/*
 * Opens the comment screen for a subscription-list item, passing the item under the
 * activatepagedetail extra, the same key the detail screen receives.
 */
package com.velridor.hsh.view;

import android.content.Intent;

import com.velridor.model.MineHuiQuan;

final class SubscribeListOpenListener implements com.velridor.adapter.CommentListener
{
    final SubscribeListActivity activity;

    SubscribeListOpenListener(SubscribeListActivity subscribelistactivityreference)
    {
        this.activity = subscribelistactivityreference;
    }

    @Override
    public final void onComment(MineHuiQuan mine)
    {
        Intent intent = new Intent(activity, CommentDiscountActivityPager.class);
        intent.putExtra("activatepagedetail", mine);
        this.activity.startActivity(intent);
    }
}
