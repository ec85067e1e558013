/*
 * Posts the nearby screen's update task to that screen's handler, so it runs on the handler's
 * thread.
 */
package com.velridor.hsh;

final class PostRunner implements Runnable {
    final NearbyActivity activity;

    PostRunner(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.handler.post(this.activity.updateTask);
    }
}
