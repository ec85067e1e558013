/*
 * Sends a taxi request off the UI thread and, back on the UI thread, starts waiting for a driver
 * once an order number returns. A null result or a missing order number leaves the submit button
 * in place. With an order number, the task hides the submit button, starts activity.locateThread
 * and shows the radius text. It then stores the number in AppState and starts GetTaxiDerAc
 * polling, which TaxiAcceptReceiver and TaxiCountdownHandler later stop.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.AddTaxiReauestModel;
import com.velridor.model.AddTaxiSuccessReturn;
import com.velridor.service.GetTaxiDerAc;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class TaxiOrderTask extends AsyncTask<Object, Integer, Object> {
    final TaxiPositionSelect activity;
    private final AddTaxiReauestModel request;
    TaxiOrderTask(TaxiPositionSelect act, AddTaxiReauestModel request) {
        activity = act;
        this.request = request;
    }
    @Override
    protected final Object doInBackground(Object... params) {
        return AppState.getNetworkService().addTaxi(request);
    }

    @Override
    protected final void onPostExecute(Object result) {
        AddTaxiSuccessReturn taxiResult = (AddTaxiSuccessReturn)result;
        ToastUtil.cancel();
        String orderNo=null;
        if(taxiResult != null) {
            activity.resultList.setVisibility(View.GONE);
            
            if(taxiResult!= null){
                orderNo = taxiResult.getOrderno();
                Log.i("cp", "TaxiPositionSelect ---- 返回的order no:::: " + orderNo);
                if(orderNo!=null){
                    ToastUtil.show(activity, "打车请求发送成功,请等待司机接受");
                    activity.submitButton.setVisibility(View.GONE);
                    // Thread.start may be called only once per Thread object, so this branch can
                    // succeed at most once for a given locateThread.
                    activity.locateThread.start();
                    activity.radiusText.setBackgroundResource(R.drawable.shape_aim_16_circle);//显示icon
                    activity.radiusText.setVisibility(View.VISIBLE);
                    
                    AppState.setTaxiOrderNo(orderNo);
                    GetTaxiDerAc.startPolling(activity);
                    Log.i("jl", "TaxiPositionSelect ---- 打车,请求回来的实体..." + taxiResult);
                }else{
                    ToastUtil.show(activity, "打车请求发送失败,请重试");
                }
                
            }  
           
           
        } 
    }
  
}
