/*
 * Routes a tap on a coupon row by activity.stateType. Type 1 copies UserCount, BusName, UDNO, UDID
 * and EvalueDateStr into an ActivityPage, puts DID into an ADInfoModelForList, and opens
 * ValidationActivity with both. Types 2 and 4 open MyDiscountActivityPagerDetail with the whole
 * coupon, but only when the network is available. Null items and other state types do nothing.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.MyDiscountActivityPagerDetail;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ActivityPage;
import com.velridor.model.MineHuiQuan;
import com.velridor.util.CommonUtils;
import com.velridor.util.NetworkUtil;
import com.velridor.util.ToastUtil;

/**
 * 列表项单击监听器
 */
final class SubscribeListUsedItemClickListener implements AdapterView.OnItemClickListener {
    final SubscribeListActivityUsed activity;
    SubscribeListUsedItemClickListener(SubscribeListActivityUsed activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MineHuiQuan item = (MineHuiQuan)parent.getItemAtPosition(position);
        if(item != null) {
            switch(activity.stateType) {
                case 1:
                    ActivityPage page = new ActivityPage();
                    page.UserCount = item.UserCount;
                    page.BusName = item.BusName;
                    page.UDNO = item.UDNO;
                    page.UDID = item.UDID;
                    page.EvalueDateStr = item.EvalueDateStr;
                    ADInfoModelForList ad = new ADInfoModelForList();
                    ad.DID = item.DID;
                    CommonUtils.openActivity(activity, ValidationActivity.class, "ActivityPage", page, "tejia", ad);
                    break;
                case 2:
                case 4:
                    // The network check comes before building the intent, so an offline tap only
                    // shows a toast and stays on the list.
                    if(!NetworkUtil.isNetworkAvailable(activity.context)) {
                        ToastUtil.show(activity.context, "网络连接失败");
                    } else {
                        Intent intent = new Intent(activity, MyDiscountActivityPagerDetail.class);
                        intent.putExtra("activatepagedetail", item);
                        activity.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
