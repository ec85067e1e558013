// Stand-in for the Baidu map SDK's BMapManager: the engine handle; init accepts any non-empty key.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) { }

    public boolean init(String key, MKGeneralListener listener) {
        boolean ok = key != null && key.length() > 0;
        if (!ok && listener != null) listener.onGetPermissionState(300); // E_PERMISSIONCHECK_KEY_ERROR
        return ok;
    }
}
