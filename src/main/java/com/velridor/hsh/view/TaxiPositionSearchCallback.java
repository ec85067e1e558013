/*
 * Receives POI search results for TaxiPositionSelect. It closes the waiting toast and shows a
 * not-found toast when the list is null or empty. It then sets the tip label to ask for a start or
 * a destination, depending on activity.isStartSearch. Finally it passes the results, even null or
 * empty ones, to showPoiResults.
 */
package com.velridor.hsh.view;

import android.util.Log;
import android.view.View;

import com.velridor.application.PoiResultCallback;
import com.velridor.model.PoiSearchModel;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

/**
 * 搜索输入地点时的回调监听器
 */
final class TaxiPositionSearchCallback implements PoiResultCallback {
    final TaxiPositionSelect activity;
    TaxiPositionSearchCallback(TaxiPositionSelect activity) {
        this.activity = activity;
    }
    @Override
    public final void onPoiResultsReceived(ArrayList<PoiSearchModel> results) {
        ToastUtil.cancel();
        if(results != null && results.size() > 0) {
        }else
            ToastUtil.show(activity, "抱歉，未找到结果");
        Log.i("jl", "TaxiPositionSelect ---- 返回数查询到的地:" + (results == null ? 0 : results.size()));
        
        if(activity.isStartSearch){
            activity.tipLabel.setVisibility(View.VISIBLE);
            activity.tipLabel.setText("请选择出发地");
        }else {
            activity.tipLabel.setVisibility(View.VISIBLE);
            activity.tipLabel.setText("请选择目的地");
        }
        TaxiPositionSelect.showPoiResults(activity, results);
    }
}
