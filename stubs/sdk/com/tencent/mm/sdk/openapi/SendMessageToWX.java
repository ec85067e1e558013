// Stand-in for the WeChat SDK's SendMessageToWX: a request carries its transaction, message and scene (0 chat, 1 moments).
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
