// Stand-in for the WeChat SDK's WXMediaMessage: a message with its media object, title, description and thumbnail.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public interface IMediaObject { }

    public String title, description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) { this.mediaObject = mediaObject; }
}
