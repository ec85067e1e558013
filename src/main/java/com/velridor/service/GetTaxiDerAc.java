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

	Handler handler = new Handler();
    ExecutorService executor = Executors.newFixedThreadPool(5);
    static Context context;

    /**
     * pollTask re-arms itself through handler, so polling runs until onDestroy removes it.
     */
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
    

    
	@Override
	public void onDestroy() {
		// This drops only a pending post; a TaxiDerTask already on the executor still posts
		// pollTask when it finishes.
		handler.removeCallbacks(pollTask);
		super.onDestroy();
	}
    
  //停止轮询服务
	public static void stopPolling(){

		 if(CommonUtils.isServiceRunning(GetTaxiDerAc.context, "com.velridor.service.GetTaxiDerAc")){
	    	 Intent intent = new Intent();  
	    	 intent.setAction("com.velridor.request.GETTDER");
	    	 context.stopService(intent); 
		 }
	}

  //启动轮询服务
	public static void startPolling(Context context){
		// Store context first: stopPolling and TaxiPollTask read this static field.
		GetTaxiDerAc.context=context;
		if(!CommonUtils.isServiceRunning(context, "com.velridor.service.GetTaxiDerAc")){
   	 		Intent intent = new Intent("com.velridor.request.GETTDER");
   	 		context.startService(intent); 
		}
	}
    
    
}
