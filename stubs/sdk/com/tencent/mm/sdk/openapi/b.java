// Stand-in for the WeChat SDK's IWXAPI (obfuscated name b, as the app calls it): a(req) = sendReq.
package com.tencent.mm.sdk.openapi;

public interface b {
    boolean a(d req);
}
