/*
 * Runs on FragNearBy's handler and fills the location line from the application's latest location.
 * It shows the address without the province, or a failure message.
 */
package com.velridor.hsh.fragment;

final class LocateResultTask implements Runnable {
    final FragNearBy fragment;

    LocateResultTask(FragNearBy fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.location = this.fragment.app.location;
        if (this.fragment.location != null) {
            this.fragment.province = this.fragment.location.getProvince();
            this.fragment.address = this.fragment.location.getAddrStr();
        }
        // If app.location is still null, province and address keep their earlier values, so an
        // address found earlier is shown again.
        if ((this.fragment.province != null) && (this.fragment.address != null) && (!"".equals(this.fragment.address))) {
            this.fragment.address = this.fragment.address.replace(this.fragment.province, "");
            this.fragment.locationText.setText("" + this.fragment.address);
            // Once an address is shown, any further queued runs of this task are dropped.
            this.fragment.handler.removeCallbacks(this.fragment.locateTask);
            return;
        }
        this.fragment.locationText.setText("定位失败");
    }
}
