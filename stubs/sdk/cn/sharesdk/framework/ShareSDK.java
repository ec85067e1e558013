// Stand-in for ShareSDK's ShareSDK: start and stop of the sharing SDK; keeps the application context while started.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    static Context context;

    public static void initSDK(Context c) { context = c.getApplicationContext() != null ? c.getApplicationContext() : c; }
    public static void stopSDK(Context c) { context = null; }
}
