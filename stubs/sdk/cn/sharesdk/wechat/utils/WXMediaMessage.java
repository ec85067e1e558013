// Stand-in for ShareSDK's copy of the WeChat WXMediaMessage: a message with its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject { }

    public String title, description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() { }
    public WXMediaMessage(IMediaObject mediaObject) { this.mediaObject = mediaObject; }
}
