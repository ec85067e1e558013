package com.velridor.hsh.view;

import android.os.Message;

public final class TaxiCountdownRunnable implements Runnable {
    final TaxiPositionSelect activity;
    public TaxiCountdownRunnable(TaxiPositionSelect activity) {
        this.activity = activity;
    }
    /**
     * Sends one tick per second to the activity handler, which counts down, until interrupted.
     */
    @Override
    public final void run() {
        while(true) {
            try {
                Thread.sleep(1000);
                Message msg = new Message();
                msg.what = 1;
                activity.handler.sendMessage(msg);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
