// Stand-in for ShareSDK's WechatHandlerActivity: the activity WeChat opens; it turns the WeChat request in the intent (as WeChat sends it) into the get/show callbacks and closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        int command = b == null ? 0 : b.getInt("_wxapi_command_type");
        if (command == 3) { // COMMAND_GETMESSAGE_FROM_WX
            onGetMessageFromWXReq(null);
        } else if (command == 4) { // COMMAND_SHOWMESSAGE_FROM_WX
            WXMediaMessage msg = new WXMediaMessage();
            msg.title = b.getString("_wxobject_title");
            msg.description = b.getString("_wxobject_description");
            if (b.containsKey("_wxappextendobject_extInfo")) {
                WXAppExtendObject o = new WXAppExtendObject();
                o.extInfo = b.getString("_wxappextendobject_extInfo");
                msg.mediaObject = o;
            }
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) { }
    public void onShowMessageFromWXReq(WXMediaMessage msg) { }
}
