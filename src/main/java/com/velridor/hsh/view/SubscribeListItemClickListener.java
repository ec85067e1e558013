/*
 * Opens a detail screen for a tapped row of the subscription list, choosing the screen by the
 * activity's udStateId. State 1 opens the validation screen with an ActivityPage and an
 * ADInfoModelForList built from the item. States 2 and 4 open the discount detail screen with the
 * item itself, but only when a network is available. Other states do nothing.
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

final class SubscribeListItemClickListener implements AdapterView.OnItemClickListener
{
    final SubscribeListActivity activity;

    SubscribeListItemClickListener(SubscribeListActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        MineHuiQuan mine   = (MineHuiQuan)adapterview.getItemAtPosition(position);
        // A null item has nothing to open, so the tap is ignored.
        if(mine != null)
        {
            switch(this.activity.udStateId)
            {
               default:
                   break;

               case 1:
                 // Only these fields are copied into the page; the item's DID goes into a separate
                 // list model that is passed under the tejia key.
                 ActivityPage page = new ActivityPage();
                 page.UserCount   = mine.UserCount;
                 page.BusName     = mine.BusName;
                 page.UDNO        = mine.UDNO;
                 page.UDID        = mine.UDID;
                 page.EvalueDateStr = mine.EvalueDateStr;
                 ADInfoModelForList list = new ADInfoModelForList();
                 list.DID         = mine.DID;
                 CommonUtils.openActivity(activity, ValidationActivity.class, "ActivityPage", page, "tejia", list);
               break;

               case 4:
               case 2:
                  // Without a connection a toast is shown and no screen opens.
                  boolean flag = NetworkUtil.isNetworkAvailable(this.activity.context);
                  if(!flag)
                  {
                      ToastUtil.showToast(this.activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                      return;
                  }

                  Intent intent = new Intent(activity, MyDiscountActivityPagerDetail.class);
                  intent.putExtra("activatepagedetail", mine);
                  activity.startActivity(intent);
               break;
            }
        }
    }

}
