/*
 * Applies a loaded page of past coupons to SubscribeListActivityPast on the handler's thread.
 * SubscribeListPastLoadThread posts what 1 with the page list. Any other what only resets the
 * header and closes the toast. The list view tag records paging state: 1 means more pages may
 * follow, 3 means everything has loaded.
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
 * 异步加载器执行完毕处理器
 */
final class SubscribeListPastHandler extends Handler {
    final SubscribeListActivityPast activity;
    SubscribeListPastHandler(SubscribeListActivityPast activity) {
        this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg) {
        activity.listView.resetHeader();
        if(msg.what == 1) {
            @SuppressWarnings("unchecked")
            ArrayList<MineHuiQuan> list = (ArrayList<MineHuiQuan>)msg.obj;
            // A refresh (loading true) replaces the old items only when the new page is non-empty,
            // so an empty refresh keeps what was shown. Otherwise the page is appended.
            if(activity.loading && list != null && list.size() > 0) {
                activity.huiQuanList.clear();
            }
            if(list != null) {
                activity.huiQuanList.addAll(list);
            }
            if(activity.huiQuanList.size() > 0) {
                // A page of at least 10 items counts as full. Example: 10 items set tag 1, while 7
                // items set tag 3 and show the finished text with the progress hidden.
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
            }else {
                activity.listView.setVisibility(View.GONE);
                activity.emptyImage.setVisibility(View.VISIBLE);
            }
        }
        ToastUtil.cancel();
    }
}
