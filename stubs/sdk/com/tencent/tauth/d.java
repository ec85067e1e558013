// Stand-in for the Tencent Open SDK's Tencent class (obfuscated name d, as the app calls it): a(appId, ctx) = createInstance; login signs in the account named by the system property hsh.sharesdk.account.QQ or hsh.sharesdk.account (onCancel when none); shareToQQ completes.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class d {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;

    private d(String appId) { this.appId = appId; }

    public static d a(String appId, Context context) { return new d(appId); }

    // login(activity, scope, listener)
    public int a(Activity activity, String scope, final c listener) {
        final String name = System.getProperty("hsh.sharesdk.account.QQ", System.getProperty("hsh.sharesdk.account"));
        main.post(() -> {
            if (name == null || name.length() == 0) { listener.a(); return; }
            String id = UUID.nameUUIDFromBytes((appId + "/" + name).getBytes()).toString().replace("-", "").toUpperCase();
            listener.a(json("ret", 0, "openid", id, "access_token", id.substring(0, 16), "expires_in", 7776000, "nickname", name));
        });
        return 0;
    }

    // shareToQQ(activity, params, listener)
    public void a(Activity activity, Bundle params, final c listener) {
        main.post(() -> {
            if (params == null || params.getString("targetUrl") == null) listener.a(new f(-6, "targetUrl is required"));
            else listener.a(json("ret", 0));
        });
    }

    private static JSONObject json(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}
