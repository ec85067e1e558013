// Stand-in for the Tencent Open SDK's IUiListener (obfuscated name c, as the app calls it): a(JSONObject) = onComplete, a() = onCancel, a(f) = onError.
package com.tencent.tauth;

import org.json.JSONObject;

public interface c {
    void a(JSONObject response);
    void a();
    void a(f error);
}
