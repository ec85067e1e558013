/*
 * Receives the result of an activity-list request for ActivityListForComm. On success it parses
 * the returned JSON into ADInfoModelForList items and hands them to activity.onActivitiesLoaded.
 * The error and failure paths show the empty view only when nothing is listed yet, and every path
 * hides the loading indicator.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.api.ApiCallback;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class ActivityListForCommCallback implements ApiCallback
{
   final ActivityListForComm activity;
   
   ActivityListForCommCallback(ActivityListForComm activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onError()
   {
      // Items already on screen stay visible after an error; only an empty list is swapped for the
      // empty view and the failure header text.
      if(activity.activities == null || activity.activities.size() <= 0)
      {
         activity.emptyView.setVisibility(View.VISIBLE);
         activity.listView.setVisibility(View.GONE);
         activity.headerProgress.setVisibility(View.GONE);
         activity.headerText.setText("加载失败");
      }
      ToastUtil.hideLoading();
   }
   
   @Override
   public final void onResult(OutPutParamer paramer)
   {
      if(!paramer.getSuccess())
      {
         if(activity.activities == null || activity.activities.size() <= 0)
         {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            activity.headerProgress.setVisibility(View.GONE);
            activity.headerText.setText("加载失败");
         }
         else
         {
            // A failed request whose list size is a multiple of 10 marks loading as done. With 20
            // items the header shows load_done; with 15 it is left as it is.
            if(activity.activities.size() % 10 == 0)
            {
               activity.headerProgress.setVisibility(View.GONE);
               activity.headerText.setText(R.string.load_done);
            }
         }
         ToastUtil.hideLoading();
      }
      else
      {
         String encry = paramer.getEncryList();
         Type type = new ActivityListForCommTypeToken(this).getType();
         // Gson returns null for a null JSON string, so onActivitiesLoaded may receive null.
         ArrayList<ADInfoModelForList> list = ActivityListForComm.gson.fromJson(encry, type);
         activity.onActivitiesLoaded(list);
         ToastUtil.hideLoading();
      }
   }
}
