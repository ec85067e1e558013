/*
 * Ends the taxi wait when a "dever_accept" broadcast arrives. It interrupts activity.locateThread,
 * hides the radius text and stops GetTaxiDerAc polling. If AppState holds an add-taxi result, it
 * opens DervicerAccTaxi with that result under "dever" and finishes TaxiPositionSelect. Other
 * actions are only logged.
 */
package com.velridor.hsh.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.velridor.model.AddTaxiSuccessReturn;
import com.velridor.service.GetTaxiDerAc;
import com.velridor.util.AppState;

/**
 * 广播接收器
 */
final class TaxiAcceptReceiver extends BroadcastReceiver {
        final TaxiPositionSelect activity;
        TaxiAcceptReceiver(TaxiPositionSelect activity) {
            this.activity = activity;
        }
        @Override
        public final void onReceive(Context context, Intent intent) {
                Log.i("jl", "TaxiPositionSelect ---- 接收到广播..");
                if(intent.getAction().equals("dever_accept")) {
                         Log.i("jl", "TaxiPositionSelect ---- 收到了..广播..");
                        activity.locateThread.interrupt();
                        activity.radiusText.setVisibility(View.GONE);
                        GetTaxiDerAc.stopPolling();
                        AddTaxiSuccessReturn taxiRetuen  =  AppState.getAddTaxiResult();
                        // With no stored result, the waiting indicators are already stopped but
                        // the screen stays open.
                        if(taxiRetuen != null){
                             Intent derIntent = new Intent(activity,DervicerAccTaxi.class);
                             derIntent.putExtra("dever", taxiRetuen);
                             activity.startActivity(derIntent);
                             activity.finish();
                        }
                }
        }
}
