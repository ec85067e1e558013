/*
 * Executor-side half of the taxi poll. It asks the server for the add-taxi result of the given
 * order and credentials and publishes the result when it carries a key. It schedules the next poll
 * on success and on exception.
 */
package com.velridor.service;

import android.content.Intent;

import com.velridor.api.ApiClient;
import com.velridor.model.AddTaxiSuccessReturn;
import com.velridor.util.AppState;

final class TaxiDerTask implements Runnable {
	
	final GetTaxiDerAc service;
	private final String dataKey;
	private final String dataSecret;
	private final String dataToken;
	
	 TaxiDerTask(GetTaxiDerAc service, String dataKey,String dataSecret,String dataToken){
		this.service 		= service;
		this.dataKey       	= dataKey;
		this.dataSecret     = dataSecret;
		this.dataToken      = dataToken;
	}
						
	@Override
	public final void run() {
		try {
			ApiClient networkService = AppState.getNetworkService();
			AddTaxiSuccessReturn result = networkService.getAddTaxiResult(dataKey, dataSecret, dataToken);
			String key = result.getDkey();
			// A null or empty key means no result yet. Otherwise the result is saved in AppState
			// before the dever_accept broadcast, so receivers can read it.
			if(key!=null && !key.equals("")){
				AppState.setAddTaxiResult(result);
				Intent intent = new Intent();
				intent.setAction("dever_accept");
				service.sendBroadcast(intent);
			}
			service.handler.postDelayed(service.pollTask, 100);
			
		} catch (Exception e) {
			service.handler.postDelayed(service.pollTask, 100);
			e.printStackTrace();
		}
	}		
}
