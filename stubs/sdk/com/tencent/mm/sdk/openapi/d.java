// Stand-in for the WeChat SDK's SendMessageToWX.Req (obfuscated name d, as the app calls it): a = transaction, b = message, c_3 = scene (0 chat, 1 moments).
package com.tencent.mm.sdk.openapi;

public class d {
    public String a;
    public WXMediaMessage b;
    public int c_3;
}
