/*
 * Service that polls the server for the current taxi order until it is destroyed. onCreate posts
 * pollTask after 100 ms. TaxiPollTask either re-posts itself while offline or hands one
 * TaxiDerTask to the executor. The task re-posts pollTask when its request ends, so one request is
 * in flight per cycle. The static context set by startPolling is shared with both tasks.
 */
package com.velridor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.velridor.util.CommonUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetTaxiDerAc extends Service{

	/**
	 * Created with the service, so pollTask runs on the thread that created the service rather
	 * than on an executor thread.
	 */
	Handler handler = new Handler();
    ExecutorService executor = Executors.newFixedThreadPool(5);
    static Context context;

    Runnable pollTask = new TaxiPollTask(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
    
    @Override
	public void onCreate() {
		handler.postDelayed(pollTask, 100);
		super.onCreate();
	}
    

    
	boolean stopped; // set on destroy: a poll still in flight re-posts pollTask, which then ends

	@Override
	public void onDestroy() {
		stopped = true;
		handler.removeCallbacks(pollTask);
		executor.shutdown();
		super.onDestroy();
	}
    
  //停止轮询服务
	public static void stopPolling(){

		 if(CommonUtils.isServiceRunning(GetTaxiDerAc.context, "com.velridor.service.GetTaxiDerAc")){
	    	 Intent intent = new Intent(context, GetTaxiDerAc.class); // explicit: implicit service intents are refused
	    	 context.stopService(intent); 
		 }
	}

  //启动轮询服务
	public static void startPolling(Context context){
		GetTaxiDerAc.context=context;
		// The context is stored before the running check so stopPolling and the poll tasks can use
		// it; the check keeps repeated calls from starting the service twice.
		if(!CommonUtils.isServiceRunning(context, "com.velridor.service.GetTaxiDerAc")){
   	 		Intent intent = new Intent(context, GetTaxiDerAc.class);
   	 		context.startService(intent); 
		}
	}
    
    
}
