/*
 * Receives push-service broadcasts and branches on the action string. MESSAGE broadcasts show a
 * notification only when the sender field of the payload matches the stored user id. RECEIVE
 * broadcasts with a zero error code store the binding ids in preferences and report them to the
 * server. Notification CLICK broadcasts open NotifactionActivity and pass the title and content
 * along.
 */
package com.velridor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velridor.config.AppConstants;
import com.velridor.hsh.view.NotifactionActivity;
import com.velridor.model.TuiSongInfoModel;
import com.velridor.util.AppState;
import com.velridor.util.NotificationHelper;
import com.velridor.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles Baidu push broadcasts: pass-through messages, bind results and
 * notification clicks.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    /** TAG to Log */
    public static final String TAG = PushMessageReceiver.class
            .getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        String responseString = ">>> Receive intent: \r\n" + intent;
        Log.d(TAG, responseString);
        
        if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")) {
        	String message = intent.getExtras().getString("message_string");
        	Log.i(TAG, "onMessage: " + message);
        	String from = "";
        	if(message!=null && !message.equals("")){
        		// The payload must be exactly two comma-separated fields: "42,hi" gives from "42",
        		// while "42" or "42,a,b" leave from empty, which never equals the decimal id
        		// string, so no notification is shown.
        		String[] msgs = message.split(",");
        		if(msgs.length == 2)
        			from = msgs[0];
        	}
        	if(from.equals(new StringBuilder(String.valueOf(PrefsUtil.getInt(context, "id"))).toString())){
	        	NotificationHelper nh = new NotificationHelper(context);
		       	nh.showNotification(AppConstants.NOTIFICATION_ID,"便民助手","你有一条新消息");
        	}
        } else if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")) {
        	String method       = intent.getStringExtra("method");
	        // The code is read from the error_msg extra; a missing extra yields 0 and is treated
	        // as success.
	        int    errorCode    = intent.getIntExtra("error_msg",0);
        	byte[]        content      = intent.getByteArrayExtra("content");
            // Bytes are decoded with the platform default charset; null content becomes an empty
            // string, which fails JSON parsing and returns early.
            String        contentString = (content != null ? new String(content) : "");
            if (errorCode == 0) {
            	String appid = "";
                String channel_id = "";
                String user_id = "";
                String request_id = "";
                
            	JSONObject jsonCnt;
				// If parsing fails partway, nothing is stored or sent and the existing binding is
				// kept.
				try {
					jsonCnt = new JSONObject(contentString);
					JSONObject jsonParams = jsonCnt.getJSONObject("response_params");
					appid = jsonParams.getString("appid");
					channel_id = jsonParams.getString("channel_id");
					user_id = jsonParams.getString("user_id");
					request_id = jsonCnt.getString("request_id");
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
                
                // Preferences are written before the upload, so a failed send still leaves the ids
                // stored locally.
                PrefsUtil.putString(context, "appid", appid);
                PrefsUtil.putString(context, "channel_id", channel_id);
                PrefsUtil.putString(context, "user_id", user_id);
                PrefsUtil.putString(context, "request_id", request_id);
                

			   	TuiSongInfoModel ns = new TuiSongInfoModel();
			   	ns.setBUID(0);
			   	ns.setRequest_id(request_id);
			   	ns.setChannel_id(channel_id);
			   	ns.setUser_id(user_id);
			   	ns.setAppid(appid);
			   	ns.setRoletypeid(1);
            	// Any exception from the upload is only logged, and nothing retries it.
            	try {
					AppState.getNetworkService().sendPushInfo(ns);
				} catch (Exception e) {
					e.printStackTrace();
				}
	        }
        
        } else if (intent.getAction().equals("com.baidu.android.pushservice.action.notification.CLICK")) {
        	Intent clickIntent = new Intent(context, NotifactionActivity.class);
        	// A receiver's context is not an Activity, and starting an activity from such a
        	// context requires a new task.
        	clickIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK); 
        	clickIntent.putExtra("notification_title", intent.getStringExtra("notification_title"));
        	clickIntent.putExtra("notification_content", intent.getStringExtra("notification_content"));
        	context.startActivity(clickIntent);
        }
    }
}
