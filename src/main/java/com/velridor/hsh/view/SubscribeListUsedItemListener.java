/*
 * Handles a comment request for one coupon by opening CommentDiscountActivityPager with that
 * coupon under "activatepagedetail", the same extra key the used-list detail screen is given.
 */
package com.velridor.hsh.view;

import android.content.Intent;

import com.velridor.adapter.CommentListener;
import com.velridor.model.MineHuiQuan;

/**
 * 列表项评论监听器
 */
final class SubscribeListUsedItemListener implements CommentListener {
    final SubscribeListActivityUsed activity;
    SubscribeListUsedItemListener(SubscribeListActivityUsed activity) {
        this.activity = activity;
    }
    @Override
    public final void onComment(MineHuiQuan coupon) {
        Intent intent = new Intent(activity, CommentDiscountActivityPager.class);
        intent.putExtra("activatepagedetail", coupon);
        activity.startActivity(intent);
    }
}
