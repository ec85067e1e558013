// Stand-in for the WeChat SDK's WXAPIFactory: sendReq accepts a well-formed message (thumbnail at most 32 KB) as sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> req != null && req.message != null && (req.message.thumbData == null || req.message.thumbData.length <= 32768);
    }
}
