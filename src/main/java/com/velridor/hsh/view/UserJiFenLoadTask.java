/*
 * Loads one page of integral records off the UI thread and merges it into UserBussJiFenList.
 * doInBackground passes the condition and the two string parameters to getUserIntegralInBusiness.
 * onPostExecute closes the toast and appends the page to activity.integralList, so records build
 * up across pages. It then shows the list or the empty image, depending on the total count.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.view.View;

import com.velridor.model.UserForBusinessSearchCondition;
import com.velridor.model.V_IntegralInfo;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

/**
 * 异步加载积分列表
 */
final class UserJiFenLoadTask extends AsyncTask<Object, Integer, Object> {
    final UserBussJiFenList activity;
    private final UserForBusinessSearchCondition condition;
    private final String paramOne;
    private final String paramTwo;
    UserJiFenLoadTask(UserBussJiFenList activity, UserForBusinessSearchCondition condition, String paramOne, String paramTwo) {
        this.activity = activity;
        this.condition = condition;
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
    }
    @Override
    protected final Object doInBackground(Object... params) {
        return AppState.getNetworkService().getUserIntegralInBusiness(condition, paramOne, paramTwo);
    }

    @Override
    protected final void onPostExecute(Object result) {
        @SuppressWarnings("unchecked")
        ArrayList<V_IntegralInfo> list = (ArrayList<V_IntegralInfo>)result;
        ToastUtil.cancel();
        int itemSize = list.size();
        if(itemSize > 0) {
            for(V_IntegralInfo info : list) {
                activity.integralList.add(info);
            }
        }
        int totalSize = activity.integralList.size();
        if(itemSize != 10 || activity.pageIndex != 1 || activity.listView.getFooterViewsCount() > 0) {
            if(itemSize == 0 && totalSize > 0 && activity.listView.getFooterViewsCount() > 0) {
            }
        }
        if(totalSize > 0) {
            activity.emptyImage.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            // Example: after two pages of 10 the total is 20, and the selection goes to position
            // 10, the first row of the newest page.
            activity.listView.setSelection(totalSize - 10);//定位到倒数第10条
            // showIntegralList receives the whole accumulated list, not just this page.
            UserBussJiFenList.showIntegralList(activity, activity.integralList);
        }else {
            activity.emptyImage.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
    }
}
