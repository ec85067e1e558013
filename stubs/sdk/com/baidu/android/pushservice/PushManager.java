// Stand-in for the Baidu push SDK's PushManager: startWork binds at once and delivers the bind result to the app's receiver as the push service does (broadcast ...action.RECEIVE); deliverMessage lets a test send a pass-through message (broadcast ...action.MESSAGE).
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.UUID;

public class PushManager {
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    private static final SparseArray<CustomPushNotificationBuilder> builders = new SparseArray<CustomPushNotificationBuilder>();

    public static void startWork(Context context, int loginType, String apiKey) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Intent i = new Intent(ACTION_RECEIVE).setPackage(app.getPackageName());
        i.putExtra("method", "method_bind");
        if (apiKey == null || apiKey.length() == 0) {
            i.putExtra("error_msg", 30602); // request params not valid
            i.putExtra("content", "{\"error_code\":30602,\"error_msg\":\"Params not valid\"}".getBytes());
        } else {
            // Ids are hashed from package and key here, so repeat binds get the same ids; the real
            // service assigns them.
            String seed = app.getPackageName() + "/" + apiKey;
            String json = "{\"request_id\":\"" + (System.currentTimeMillis() % 1000000000L) + "\",\"response_params\":{"
                    + "\"appid\":\"" + id(apiKey, 1000000) + "\",\"channel_id\":\"" + id(seed + "/c", 1000000000000000000L)
                    + "\",\"user_id\":\"" + id(seed + "/u", 1000000000000000000L) + "\"}}";
            i.putExtra("error_msg", 0);
            i.putExtra("content", json.getBytes());
        }
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(i));
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        // Builders are only stored; nothing here uses them to build notifications.
        builders.put(id, builder);
    }

    public static void deliverMessage(Context context, String message) {
        Intent i = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName());
        i.putExtra("message_string", message);
        context.sendBroadcast(i);
    }

    private static long id(String seed, long bound) {
        return Math.floorMod(UUID.nameUUIDFromBytes(seed.getBytes()).getMostSignificantBits(), bound);
    }
}
