/*
 * Main-thread step of the taxi poll loop. It ends once the service is marked stopped and retries
 * after 100 ms while there is no network. Otherwise it submits a TaxiDerTask with the current
 * order number and stored credentials, and leaves the next post to that task.
 */
package com.velridor.service;

import com.velridor.util.AppState;
import com.velridor.util.NetworkUtil;

final class TaxiPollTask implements Runnable {
	
	final GetTaxiDerAc service;
			
	 TaxiPollTask(GetTaxiDerAc service) {
		this.service = service;
	}

	@Override
	public final void run() {
		if (service.stopped) return;
		if(!NetworkUtil.isNetworkAvailable(GetTaxiDerAc.context)){
			service.handler.postDelayed(service.pollTask, 100);
		}else {
			String dataKey = AppState.getTaxiOrderNo();
			String dataSecret = AppState.getUsername(GetTaxiDerAc.context);
			String dataToken = AppState.getPassword(GetTaxiDerAc.context);
			service.executor.submit(new TaxiDerTask(service, dataKey, dataSecret, dataToken));
		}
	}
}
