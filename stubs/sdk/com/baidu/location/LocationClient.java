// Stand-in for the Baidu location SDK's LocationClient: on start(), then every scan span (1 s or more) while started, and on requestLocation(), it reports the position set by the hsh.location.* system properties (see BDLocation) to its registered listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) { }

    public void registerLocationListener(BDLocationListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public void unRegisterLocationListener(BDLocationListener l) { listeners.remove(l); }
    public void setLocOption(LocationClientOption o) { if (o != null) option = o; }
    public LocationClientOption getLocOption() { return option; }
    public boolean isStarted() { return started; }

    private final Runnable scan = new Runnable() {
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public void start() {
        if (started) return;
        started = true;
        main.post(scan);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(scan);
    }

    // 0 = requested, 1 = not started, 2 = no listener (as the SDK answers)
    public int requestLocation() {
        if (!started) return 1;
        if (listeners.isEmpty()) return 2;
        report();
        return 0;
    }

    private void report() { main.post(this::deliver); }

    private void deliver() {
        if (!started) return;
        BDLocation fix = new BDLocation();
        for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) l.onReceiveLocation(fix);
    }
}
