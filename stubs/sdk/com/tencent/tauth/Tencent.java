// Stand-in for the Tencent Open SDK's Tencent class: login signs in the account named by the system property hsh.sharesdk.account.QQ or hsh.sharesdk.account (onCancel when none); shareToQQ completes.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    /**
     * Unlike the real SDK, which has the user authorize in QQ, no screen appears here: onCancel if
     * no account property is set, else onComplete with an openid hashed from appId and name.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final String name = System.getProperty("hsh.sharesdk.account.QQ", System.getProperty("hsh.sharesdk.account"));
        main.post(() -> {
            if (name == null || name.length() == 0) { listener.onCancel(); return; }
            String id = UUID.nameUUIDFromBytes((appId + "/" + name).getBytes()).toString().replace("-", "").toUpperCase();
            listener.onComplete(json("ret", 0, "openid", id, "access_token", id.substring(0, 16), "expires_in", 7776000, "nickname", name));
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        main.post(() -> {
            if (params == null || params.getString("targetUrl") == null) listener.onError(new UiError(-6, "targetUrl is required"));
            else listener.onComplete(json("ret", 0));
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
