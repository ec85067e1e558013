/*
 * Applies a loaded page of used coupons to SubscribeListActivityUsed on the handler's thread. It
 * coordinates with the scroll and refresh listeners through the list view tag and pageindex. The
 * scroll listener sets tag 2 and raises pageindex when it starts a next-page load. This handler
 * then moves the tag to 1 when more pages may follow, or to 3 when all have loaded. A refresh sets
 * loading, so its page replaces the list instead of extending it.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.MineHuiQuan;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

/**
 * 异步加载优惠券列表执行完毕后用于处理数据的处理器
 */
final class SubscribeListUsedHandler extends Handler {
        final SubscribeListActivityUsed activity;
        SubscribeListUsedHandler(SubscribeListActivityUsed activity) {
                this.activity = activity;
        }
        /**
         * what 1 carries the page list from SubscribeListUsedLoadThread. what -1 and any other
         * value stop the refresh, release a pending next-page load and close the waiting toast.
         */
        @Override
        public final void handleMessage(Message msg) {
                activity.listView.resetHeader();//停止刷新头的等待显示
                // Example: if loading page 3 fails while the tag is 2, pageindex goes back to 2
                // and the tag to 1, so the next scroll to the end requests page 3 again.
                if(msg.what != 1 && Integer.valueOf(2).equals(activity.listView.getTag())) {
                        activity.listView.setTag(1);
                        activity.pageindex--;
                }
                if(msg.what == 1) {
                        @SuppressWarnings("unchecked")
                        ArrayList<MineHuiQuan> list = (ArrayList<MineHuiQuan>)msg.obj;
                        // Old coupons are cleared only when a refresh brings a non-empty page; an
                        // empty or null refresh leaves the previous list on screen.
                        if(activity.loading && list != null && list.size() > 0) {
                            activity.coupons.clear();
                        }
                        if(list != null) {
                            activity.coupons.addAll(list);
                        }
                        if(activity.coupons.size() > 0) {//大于0，则显示列表，隐藏空内容提示布局
                                // Fewer than 10 items marks the last page. Example: 10 items keep
                                // tag 1, while 6 items set tag 3 and show the finished text.
                                if(list != null && list.size() >= 10)
                                    activity.listView.setTag(1);
                                else {
                                    activity.listView.setTag(3);
                                    activity.headerText.setText(R.string.listview_pulltorefresh_finish);
                                    activity.headerProgress.setVisibility(View.GONE);
                                }
                                activity.listView.setVisibility(View.VISIBLE);
                            activity.emptyImage.setVisibility(View.GONE);
                            activity.adapter.notifyDataSetChanged();
                        }else {//如果列表没有数据，则隐藏列表，显示空内容提示布局
                            activity.listView.setVisibility(View.GONE);
                            activity.emptyImage.setVisibility(View.VISIBLE);
                        }
                }
                ToastUtil.cancel();//关闭等待显示框
        }
}
