/*
 * Receives a page of subscriptions from the server. On success it parses the getEncryList text
 * with Gson into a list, saves that list locally under the current udStateId and passes it to the
 * activity through onListLoaded. On an error or an unsuccessful reply it hides the loading
 * indicator and, if the activity holds no items yet, swaps the list for the empty image.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velridor.api.ApiCallback;
import com.velridor.database.MyHuiQuanDao;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

final class SubscribeListLoadCallback implements ApiCallback
{
    final SubscribeListActivity activity;

    SubscribeListLoadCallback(SubscribeListActivity activityreference)
    {
        this.activity = activityreference;
    }

    @Override
    public final void onError()
    {
        ToastUtil.dismissLoading();
        // Items already shown from earlier pages stay visible; the empty image appears only when
        // the list is null or empty.
        if(this.activity.huiQuanList == null || this.activity.huiQuanList.size() <= 0)
        {
            this.activity.listView.setVisibility(View.GONE);
            this.activity.emptyImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResult(OutPutParamer response)
    {
        if(!response.getSuccess())
        {
            ToastUtil.dismissLoading();
            if(this.activity.huiQuanList == null || this.activity.huiQuanList.size() <= 0)
            {
                this.activity.listView.setVisibility(View.GONE);
                this.activity.emptyImage.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            String xml      = response.getEncryList();
            Gson gson       = SubscribeListActivity.gson;
            // The TypeToken subclass carries the full generic type ArrayList<MineHuiQuan>, which a
            // plain class literal cannot express.
            TypeToken token = new MineHuiQuanListTypeToken(this);
            List temp       = (ArrayList)gson.fromJson(xml, token.getType());
            MyHuiQuanDao.getInstance(this.activity.context);
            MyHuiQuanDao.saveHuiQuan((ArrayList)temp, this.activity.udStateId);
            SubscribeListActivity.onListLoaded(this.activity, (ArrayList)temp);
            // The loading indicator is dismissed only after the list has been saved and handed on.
            ToastUtil.dismissLoading();
       }
    }
}
