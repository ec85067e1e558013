/*
 * Receives WeChat callbacks through the ShareSDK WechatHandlerActivity base class. A get-message
 * request opens QQConnection, and a show-message request displays the extInfo of an app-extend
 * payload in a toast.
 */
package com.velridor.hsh.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.velridor.hsh.QQConnection;

public class WXEntryActivity extends WechatHandlerActivity {
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// The incoming message is not read; every request of this kind just starts QQConnection.
		Intent intent=new Intent(WXEntryActivity.this,QQConnection.class);
		startActivity(intent);
	}
	
	/**处理微信向第三方应用发起的消息*/
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// A null message, a null media object or any other payload type is ignored without
		// feedback.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
