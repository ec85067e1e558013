/*
 * Fetches one page of used coupons on a worker thread and posts the result to a Handler. A
 * successful response is parsed from its list JSON and saved to MyHuiQuanDao under
 * activity.stateType before being sent as what 1. A null or unsuccessful response sends what 1
 * with an empty list. An exception sends what -1 with the exception as obj.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;

import com.velridor.database.MyHuiQuanDao;
import com.velridor.model.MineHuiQuan;
import com.velridor.model.OutPutParamer;
import com.velridor.model.SearchConditionModel;
import com.velridor.util.AppState;

import java.util.ArrayList;

/**
 * 异步加载优惠券的线程
 */
final class SubscribeListUsedLoadThread extends Thread {
    final SubscribeListActivityUsed activity;
    private final Handler handler;
    private final SearchConditionModel condition;
    SubscribeListUsedLoadThread(SubscribeListActivityUsed activity, SearchConditionModel condition, Handler handler) {
        this.activity = activity;
        this.condition = condition;
        this.handler = handler;
    }
    @Override
    public final void run() {
        Message msg = new Message();
        try{
            OutPutParamer outParam;
            ArrayList<MineHuiQuan> list;
            outParam = AppState.getNetworkService().getActivityPageList(condition);
            if(outParam != null && outParam.getSuccess()){
                String item = outParam.getEncryList();
                list = SubscribeListActivityUsed.gson.fromJson(item, (new SubscribeListUsedTypeToken(this)).getType());
                MyHuiQuanDao huiQuanBiz = MyHuiQuanDao.getInstance(activity.context);
                huiQuanBiz.saveHuiQuan(list, activity.stateType);
            }else
                list = new ArrayList<MineHuiQuan>();
            msg.obj = list;
            msg.what = 1;
        }catch(Exception ex){
            msg.obj = ex;
            msg.what = -1;
            ex.printStackTrace();
        }
        // Sending after either path lets the receiver also react to failures, for example by
        // undoing a pending page increment.
        handler.sendMessage(msg);
    }
}
