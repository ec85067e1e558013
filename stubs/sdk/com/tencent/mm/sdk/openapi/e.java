// Stand-in for the WeChat SDK's WXAPIFactory (obfuscated name e, as the app calls it): a(ctx, appId) = createWXAPI; sendReq accepts a well-formed message (thumbnail at most 32 KB) as sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class e {
    public static b a(Context context, String appId) {
        return req -> req != null && req.b != null && (req.b.thumbData == null || req.b.thumbData.length <= 32768);
    }
}
