/*
 * Signs a member in either with a phone number and password or through a QZone or Sina Weibo
 * account. The password path checks the form in onClick and starts UserLoginTask. The third-party
 * path sets currentPlatform in requestUserInfo, registers this activity as the platform listener
 * and asks for the user; onComplete and onError then post messages 1 and 2 to a UserLoginHandler.
 * thirdLogin builds a registration model from the platform's stored account and starts
 * LoginWithRegistTask. ShareSDK is started in onCreate and stopped in onDestroy.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.UserLoginModel;
import com.velridor.model.UserLoginRegistModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PhoneValidator;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.HashMap;

import roboguice.inject.InjectView;

public class UserLogin extends BaseActivity implements PlatformActionListener {

	@InjectView(R.id.tv_userphone)
	EditText phoneEdit;
	@InjectView(R.id.tv_password)
	EditText passwordEdit;
	/**
	 * Despite their names, registerText and forgotPasswordText hold the QQ-login and Sina-login
	 * views that onCreate wires up.
	 */
	TextView registerText;
	TextView forgotPasswordText;
	String userPhone;
	QZone qzone;
	SinaWeibo sinaWeibo;
	Context context = this;
	/**
	 * Set by requestUserInfo and read by onCancel, onError and onComplete, so it has to be set
	 * before a platform reports back.
	 */
	String currentPlatform = null;
	Context appContext = this;
	int loginFlag = 1;

	/**
	 * Created together with the activity, so messages posted from the platform callbacks are
	 * handled on the thread that built it.
	 */
	Handler handler = new UserLoginHandler(this);

	/**
	 * 用第三方平台的账号信息登录
	 * */
	static void thirdLogin(UserLogin login, String platformName) {
		// All four values start empty, so a platform name other than qzone or weibo_sina sends a
		// model with an empty token, name and icon.
		String userId = "";
		String userName = "";
		String token = "";
		String userIcon = "";
		if (platformName.equals("qzone")) {
			// The platform's stored account supplies both userId and userName from getUserName;
			// userId is only logged.
			userId = login.qzone.getDb().getUserName();
			userName = login.qzone.getDb().getUserName();
			token = login.qzone.getDb().getToken();
			// A missing icon leaves userIcon as the empty string rather than null.
			if (login.qzone.getDb().getUserIcon() != null) {
				userIcon = login.qzone.getDb().getUserIcon();
			}
		} else if (platformName.equals("weibo_sina")) {
			userId = login.sinaWeibo.getDb().getUserName();
			userName = login.sinaWeibo.getDb().getUserName();
			token = login.sinaWeibo.getDb().getToken();
			if (login.sinaWeibo.getDb().getUserIcon() != null) {
				userIcon = login.sinaWeibo.getDb().getUserIcon();
			}
		}
		Log.i("QQConnection", "userId:" + userId + " username:" + userName);
		UserLoginRegistModel registModel = new UserLoginRegistModel();
		registModel.settoken(token);
		registModel.setUserNiChen(userName);
		registModel.setPicSrc(userIcon);
		registModel.setThirdPart(platformName);
		Log.i("UserLogin", "thirdLogin(model)");
		ToastUtil.showProgress(login, "正在登录,请稍候...");
		new LoginWithRegistTask(login, registModel).execute((Void) null);
	}

	/**
	 * 请求第三方平台的用户信息
	 * */
	static void requestUserInfo(UserLogin login, String platformName) {
		// Recorded first so the callbacks that follow know which platform answered.
		login.currentPlatform = platformName;
		if (platformName.equals("qzone")) {
			Log.i("QQConnection", "plat.showUser(null)");
			login.qzone.setPlatformActionListener(login);
			login.qzone.showUser(null);
		}
		if (platformName.equals("weibo_sina")) {
			Log.i("weibo_sina", "plat.showUser(null)");
			login.sinaWeibo.setPlatformActionListener(login);
			login.sinaWeibo.SSOSetting(true);
			login.sinaWeibo.showUser(null);
		}
	}

	static int userIdOf(UserLogin login) {
		return AppState.getUserId(login);
	}

	public final void clearAccounts() {
		if (qzone != null) {
			qzone.removeAccount();
		}
		if (sinaWeibo != null) {
			sinaWeibo.removeAccount();
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Cancelling drops the account of the platform in use, so the next attempt starts without
		// it.
		if (currentPlatform.equals("qzone")) {
			qzone.removeAccount();
		}
		if (currentPlatform.equals("weibo_sina")) {
			sinaWeibo.removeAccount();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageBack:
			this.finish();
			break;
		case R.id.img_delete:
			phoneEdit.setText("");
			break;
		case R.id.btnUserLogin:

			String userPwd = null;
			// The checks run in order and stop at the first failure: network, empty phone, empty
			// password, then phone format on the trimmed number. For example, an empty phone with
			// no network shows only the network message.
			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.showToast(this, "请连接网络");
				break;
			}
			userPhone = phoneEdit.getText().toString();
			userPwd = passwordEdit.getText().toString();
			if (null == userPhone || userPhone.equals("")) {
				ToastUtil.showToast(this, "手机号不能为空");
				break;
			}

			if (null == userPwd || userPwd.equals("")) {
				ToastUtil.showToast(this, "密码不能为空");
				break;
			}
			if (!PhoneValidator.isMobileNumber(userPhone.trim())) {
				ToastUtil.showToast(this, "请输入正确的手机号");
				break;
			}

			UserLoginModel loginModel = new UserLoginModel();
			loginModel.setUserno(userPhone);
			loginModel.setUserpwd(userPwd);
			// Besides the credentials, the model carries location values from AppState and the
			// appid, channel_id, user_id and request_id strings kept in preferences.
			loginModel.setLoc_address(AppState.lastError);
			loginModel.setLoc_latitude(AppState.defaultLocation
					.getLatitude() + "");
			loginModel.setLoc_longitude(AppState.defaultLocation
					.getLongitude() + "");
			loginModel.setAppid(PrefsUtil.getString(this, "appid"));
			loginModel
					.setChannel_id(PrefsUtil.getString(this, "channel_id"));
			loginModel.setUser_id(PrefsUtil.getString(this, "user_id"));
			loginModel.setRequest_id(PrefsUtil.getString(this, "request_id"));
			ToastUtil.showProgress(this, "正在登录,请稍候...");
			new UserLoginTask(this, loginModel).execute((Void) null);
			break;

		case R.id.tv_register:
			CommonUtils.openActivity(this, Register.class);
			break;
		case R.id.tv_forgetpassword:
			CommonUtils.openActivity(this, RetrievePassWord.class);
			break;
		}

	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> hashMap) {
		Message message = handler.obtainMessage();
		// what = 1 marks success and carries the platform name; onError uses 2 with no payload.
		message.what = 1;
		message.obj = currentPlatform;
		handler.sendMessage(message);
		Log.i("UserLogin", "操作成功的处理代码");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		// The SDK is initialized before the QZone and SinaWeibo objects are created.
		ShareSDK.initSDK(this);
		qzone = new QZone(appContext);
		sinaWeibo = new SinaWeibo(appContext);
		// Prefills the phone field from the user_name extra when the caller passes one.
		userPhone = getIntent().getStringExtra("user_name");
		phoneEdit.setText(userPhone);
		loginFlag = getIntent().getIntExtra("noLogin", 1);
		TitleView titleView = (TitleView) findViewById(R.id.userTitleView);
		titleView.setTitle("会员登录");

		registerText = (TextView) findViewById(R.id.tv_qqlogin);
		registerText.setOnClickListener(new UserLoginQZoneClickListener(this));

		forgotPasswordText = (TextView) findViewById(R.id.tv_sinalogin);
		forgotPasswordText.setOnClickListener(new UserLoginSinaClickListener(this));

	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// The failed platform's account is removed before the failure is posted as message 2.
		if (currentPlatform.equals("qzone")) {
			qzone.removeAccount();
		} else if (currentPlatform.equals("weibo_sina")) {
			sinaWeibo.removeAccount();
		}
		Message message = handler.obtainMessage();
		message.what = 2;
		handler.sendMessage(message);
	}
}
