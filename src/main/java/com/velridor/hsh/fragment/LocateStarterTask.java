/*
 * Executed by locate() through the fragment's executor. It only posts LocateResultTask to the
 * fragment's handler, where the view is updated.
 */
package com.velridor.hsh.fragment;

final class LocateStarterTask implements Runnable {
    final FragNearBy fragment;

    LocateStarterTask(FragNearBy fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.handler.post(this.fragment.locateTask);
    }
}
