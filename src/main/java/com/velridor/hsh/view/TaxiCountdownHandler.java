/*
 * Lowers activity.searchRadius by one for each message, whatever its what. At zero it stops
 * locateThread and polling, hides the radius text and finishes the activity.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.service.GetTaxiDerAc;

final class TaxiCountdownHandler extends Handler {
    final TaxiPositionSelect activity;
    TaxiCountdownHandler(TaxiPositionSelect activity) {
        this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg) {
        activity.searchRadius--;
        if(activity.searchRadius == 0) {
            activity.locateThread.interrupt();
            GetTaxiDerAc.stopPolling();
            activity.radiusText.setVisibility(View.GONE);
            activity.finish();
        }
        // This runs even after finish. Example: starting from 2, the ticks show 1, then 0, and the
        // screen closes.
        activity.radiusText.setText(activity.searchRadius + "");
        super.handleMessage(msg);
    }
}
