/*
 * Fetches one page of past coupons on a worker thread and hands the outcome to a Handler. A
 * successful response is parsed from its list JSON, saved to MyHuiQuanDao under activity.udStateId
 * and sent as what 1. A null or unsuccessful response is sent as what 1 with an empty list. An
 * exception is sent as what -1 with the exception as obj.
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

final class SubscribeListPastLoadThread extends Thread {
    final SubscribeListActivityPast activity;
    private final Handler handler;
    private final SearchConditionModel condition;
    SubscribeListPastLoadThread(SubscribeListActivityPast activity, SearchConditionModel condition, Handler handler) {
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
                list = SubscribeListActivityPast.gson.fromJson(item, (new SubscribeListPastTypeToken(this)).getType());
                MyHuiQuanDao huiQuanBiz = MyHuiQuanDao.getInstance(activity.context);
                huiQuanBiz.saveHuiQuan(list, activity.udStateId);
            }else
                list = new ArrayList<MineHuiQuan>();
            msg.obj = list;
            msg.what = 1;
        }catch(Exception ex){
            msg.obj = ex;
            msg.what = -1;
            ex.printStackTrace();
        }
        // The message goes out after both the success path and the exception path, so the receiver
        // resets its header even when loading failed.
        handler.sendMessage(msg);
    }
}
