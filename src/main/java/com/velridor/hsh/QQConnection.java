/*
 * Runs a partner-account login screen for QZone through ShareSDK. onCreate initializes the SDK,
 * builds the platform and labels the login button by whether a valid session is stored; logout
 * removes the account and refreshes that label. authorize reports a stored session straight to the
 * handler, or otherwise registers AuthListener and requests the user info. Results reach the UI as
 * handler messages: 1 when a stored session is found, and 2 carrying the result map.
 */
package com.velridor.hsh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import com.velridor.base.TitleView;

import java.util.HashMap;

public class QQConnection extends BaseActivity {
	private TitleView titleView;
	
	TextView statusText;
	
	TextView loginButton;
	
	ImageView avatarView;
	
	Handler handler = new AvatarHandler(this);
	
	public QZone qzone;
	
	// Uses the stored QZone session if there is one, otherwise requests the user info.
	void authorize(QZone plat) {
		if (plat == null) {
			Log.i("QQConnection", "plat == null");
			return;
		}
		if (plat.isValid()) {
			Log.i("QQConnection", "plat.isValid()");
			// Both values come from getUserName(), so the id check tests the stored user name.
			String userId = plat.getDb().getUserName();
			String userName = plat.getDb().getUserName();
			if (userId != null) {
				Log.i("QQConnection", "userId:" + userId + " username:" + userName);
				handler.sendEmptyMessage(1);
				// The icon value is read but not kept, so the result message carries null.
				plat.getDb().getUserIcon();
				notifyResult(null);
				return;
			}
		}
		// Without a usable stored session, the outcome of showUser is delivered to AuthListener.
		plat.setPlatformActionListener(new AuthListener(this));
		Log.i("QQConnection", "plat.showUser(null)");
		plat.showUser(null);
	}
	
	void notifyResult(HashMap<String, Object> res){
		Message msg = new Message();
		msg.what = 2;
		msg.obj = res;
		handler.sendMessage(msg);
	}
	
	final void updateLoginButton(){
		// Label and tag are always set to the same string, chosen by whether qzone holds a valid
		// session.
		if (qzone == null || !qzone.isValid()) {
			loginButton.setText("登录");
			loginButton.setTag("登录");
		} else {
			loginButton.setText("退出帐号");
			loginButton.setTag("退出帐号");
			Log.i("QQConnection", "userId:" + qzone.getDb().getUserName() + " username:" + qzone.getDb().getUserName());
		}
	}
	
	public final void logout() {
		if (qzone != null) qzone.removeAccount();
		updateLoginButton();
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back: 
			this.finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("QQConnection", "ShareSDK.initSDK(this)");
		ShareSDK.initSDK(this);
		qzone = new QZone(app);
		this.setContentView(R.layout.layout_qqconnect);
		
		titleView = (TitleView)this.findViewById(R.id.qq_layout_title);
		titleView.setTitle("合作伙伴账号登录");
		
		statusText = (TextView)this.findViewById(R.id.status_text);
		loginButton = (TextView)this.findViewById(R.id.edit_save);
		loginButton.setVisibility(View.VISIBLE);
		loginButton.setOnClickListener(new AuthorizeClickListener(this));
		avatarView = (ImageView)this.findViewById(R.id.qq_avatar);
		// Runs after the views exist, so the button reflects any session left from an earlier
		// login.
		updateLoginButton();
	}
	
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
}
