/*
 * Starts deletion of one subscribed item when its delete action fires. It builds a delete
 * condition from the device IMEI, the item's UDID and the stored user id, and queues a Volley
 * request to a fixed endpoint. The reply goes to DeleteActivityCallback.
 */
package com.velridor.hsh.view;

import com.velridor.adapter.DetailListener;
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.model.DelActivPageCondition;
import com.velridor.model.MineHuiQuan;

import java.util.ArrayList;

final class DeleteActivityListener implements DetailListener
{
    final SubscribeListActivity activity;
    private final ArrayList list;

    DeleteActivityListener(SubscribeListActivity subscribelistactivityreference, ArrayList arraylist)
    {
        this.activity = subscribelistactivityreference;
        this.list = arraylist;
    }

    @Override
    public final void onDelete(int index)
    {
       // index selects from the list given at construction, which must hold MineHuiQuan items.
       MineHuiQuan model    = (MineHuiQuan)this.list.get(index);
       DelActivPageCondition condition = new DelActivPageCondition();
       condition.IMIE       = this.activity.imei;
       condition.UDID       = model.UDID;
       condition.UserID     = SubscribeListActivity.loadUserId(this.activity);
       String url           = "http://api.example/HttpAPI/DiscountActivity.ashx?act=delactivpage";
       String udid          = model.UDID;
       // The UDID and index travel with the callback so that the local record and the row can be
       // removed once the server confirms.
       DeleteActivityCallback deletecallback = new DeleteActivityCallback(this, udid, index);
       VolleyApiRequest volleyApiRequest = new VolleyApiRequest(url, condition, deletecallback);
       VolleyHelper.add(volleyApiRequest);
    }
}
