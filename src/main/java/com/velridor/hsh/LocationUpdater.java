/*
 * Copies the app's latest location into the nearby screen and shows its address with the province
 * text removed. Once an address is shown, the pending update task is removed from the handler.
 * Otherwise the text shows a location failure, and the task is not cancelled here.
 */
package com.velridor.hsh;

final class LocationUpdater implements Runnable {
    final NearbyActivity activity;

    LocationUpdater(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.location = this.activity.app.location;
        if (this.activity.location != null) {
            this.activity.province = this.activity.location.getProvince();
            this.activity.address = this.activity.location.getAddrStr();
        }

        if (this.activity.province != null && this.activity.address != null
                && !"".equals(this.activity.address)) {
            this.activity.address = this.activity.address.replace(this.activity.province, "");
            this.activity.addressText.setText("" + this.activity.address);
            this.activity.handler.removeCallbacks(this.activity.updateTask);
        } else {
            this.activity.addressText.setText("定位失败");
        }
    }
}
