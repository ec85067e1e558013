/*
 * Receives the result of an activity-list request for ActivityList. Success parses the JSON list
 * and hands it to activityList.onActivitiesLoaded, and failure shows the server's description as a
 * toast. Both error paths show the empty view and the failure header text only while no activities
 * are listed.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.api.ApiCallback;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class ActivityListResultCallback implements ApiCallback
{
   final ActivityList activityList;
   
   ActivityListResultCallback(ActivityList activityList)
   {
      this.activityList = activityList;
   }
   
   @Override
   public final void onError()
   {
      // Loading is hidden first on error, so the indicator also closes when the list is not empty.
      ToastUtil.hideLoading();
      if(activityList.activities == null || activityList.activities.size() <= 0)
      {
         activityList.emptyView.setVisibility(View.VISIBLE);
         activityList.listView.setVisibility(View.GONE);
         activityList.headerText.setText("加载失败");
      }
   }
   
   @Override
   public final void onResult(OutPutParamer paramer)
   {
      if(!paramer.getSuccess())
      {
         ToastUtil.hideLoading();
         ToastUtil.showToast(activityList.context, paramer.getDes());
         if(activityList.activities == null || activityList.activities.size() <= 0)
         {
            activityList.emptyView.setVisibility(View.VISIBLE);
            activityList.listView.setVisibility(View.GONE);
            activityList.headerText.setText("加载失败");
         }
      }
      else
      {
         String encry = paramer.getEncryList();
         Type type = new ADInfoListTypeToken(this).getType();
         // Gson gives null for a null JSON string, so onActivitiesLoaded can receive null.
         ArrayList<ADInfoModelForList> list = ActivityList.gson.fromJson(encry, type);
         activityList.onActivitiesLoaded(list);
         ToastUtil.hideLoading();
      }
   }
}
