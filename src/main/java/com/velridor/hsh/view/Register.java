/*
 * Registers a user by mobile number. The get-code button checks the network, phone, password and
 * phone format, then posts the phone number to the check-code endpoint; RegisterCallback handles
 * the reply. The register button repeats those checks, adds the check code, and runs RegisterTask
 * with the password so it can be reused. loginUser signs the new user in with LoginTask, using
 * location and stored push ids. The handler, countdownSeconds and CountdownRunnable share this
 * instance for the code-resend countdown.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.RegisteRequstModel;
import com.velridor.model.UserInfoModel;
import com.velridor.model.UserLoginModel;
import com.velridor.model.UserRegistModel;
import com.velridor.util.AppState;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PhoneValidator;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class Register extends BaseActivity {
	@InjectView(R.id.setting_index_pw) EditText passwordInput; 
	@InjectView(R.id.setting_index_u_name) EditText phoneInput;
	@InjectView(R.id.show)   CheckBox showPasswordCheck;
	@InjectView(R.id.setting_index_code)  EditText checkCodeInput; 
	@InjectView(R.id.get_code) TextView getCodeButton;
	String phone;
	String password;
	String checkCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_index_rigser);
		TitleView titleView = (TitleView) findViewById(R.id.register_title_view);
		titleView.setTitle("会员注册");
		
	}
	Handler handler = new Handler();
	/**
	 * The countdown starts at 60 seconds; CountdownRunnable receives this activity and works on
	 * this field.
	 */
	int countdownSeconds = 60;
	Runnable countdownRunnable = new CountdownRunnable( this);

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		 
		case R.id.get_code://获得验证码
			// Kept in fields, so the values entered at code request stay until the register button
			// reads them again.
			phone = phoneInput.getText().toString().trim(); 
			password = passwordInput.getText().toString().trim();
			
			if(!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.showToast(this, "请连接网络");
				break;
			}
 
			if (phone == null || phone.equals("")) {
				ToastUtil.showToast(this, "手机号不能为空");
				break;
			}
			else if (password == null || password.equals("")) {
				ToastUtil.showToast(this, "密码不能为空");
				break;
			}
			else if(!PhoneValidator.isMobileNumber(phone.trim())){
				ToastUtil.showToast(this, "请输入正确的手机号");
				break;
			}
			RegisteRequstModel model= new RegisteRequstModel();
			model.telno = phone;
			ToastUtil.showProgress(this);
			 // The sign parameter is a fixed value in the URL, unlike the integral request, which
			 // builds it from stored values.
			 String url  = "http://portal.example/HttpAPI/CheckCodeAPI.ashx?act=getcheckcodeforuserregist&sign=sign";
			VolleyApiRequest api = new VolleyApiRequest(url, model,new RegisterCallback(this));
			VolleyHelper.add(api);
			break;
		case R.id.show:
			// A checked box shows the password as plain text; an unchecked box masks it again.
			if(showPasswordCheck.isChecked()) 
				passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			else
				passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			break;
		case R.id.register:// 注册
			 
			 phone = phoneInput.getText().toString().trim(); 
			 password = passwordInput.getText().toString().trim();
			
			// When offline, this branch only shows a toast and continues; the repeated network
			// check below is what stops the branch.
			if(!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.showToast(this, "请连接网络");
			}
			else if (phone == null || phone.equals("")) {
				ToastUtil.showToast(this, "手机号不能为空");
				break;
			}
			else if (password == null || password.equals("")) {
				ToastUtil.showToast(this, "密码不能为空");
				break;
			}
			else if(!PhoneValidator.isMobileNumber(phone.trim())){
				ToastUtil.showToast(this,"请输入正确的手机号");
				break;
			}
			
			if(!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.showToast(this, "请连接网络");
				break;
			}
			
			// The check code is read only at registration, after the phone and password pass
			// validation.
			checkCode = checkCodeInput.getText().toString().trim();
			if(checkCode == null || checkCode.equals("")) {
				ToastUtil.showToast(this, "验证码不能为空");
				break;
			}
			UserRegistModel usermodel = new UserRegistModel();
			usermodel.setUserno(phone);
			usermodel.setUsermobileno(phone);
			usermodel.setUserpwd(password);
			// registaddress takes AppState.lastError, the same value loginUser sends as
			// loc_address.
			usermodel.setRegistaddress(AppState.lastError);
			usermodel.CheckCode = checkCode;
			// The plain password goes with the task so the user can be logged in after
			// registering.
			final String loginPassword = password;
			ToastUtil.showProgressMessage(this, "正在提交注册信息...");
			RegisterTask task = new RegisterTask(Register.this, usermodel, loginPassword);
			task.execute((Void) null);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the login from the returned user number and the given password. It adds the address,
	 * the coordinates of AppState.defaultLocation as strings, and the appid, channel_id, user_id
	 * and request_id values read from preferences.
	 */
	public final void loginUser(UserInfoModel userInfoModel, String password) {
		final String username = userInfoModel.getUserNO();
		final String userPassword = password;
		String loc_address = AppState.lastError;
		// Coordinates become strings by concatenation, so the model gets the default
		// Double-to-String form.
		String loc_latitude = AppState.defaultLocation.getLatitude() + "";
		String loc_longitude = AppState.defaultLocation.getLongitude() + "";
		UserLoginModel loginModel = new UserLoginModel();
		loginModel.setUserno(username);
		loginModel.setUserpwd(userPassword);
		loginModel.setLoc_address(loc_address);
		loginModel.setLoc_latitude(loc_latitude);
		loginModel.setLoc_longitude(loc_longitude);
		loginModel.setAppid(PrefsUtil.getString(this, "appid"));
		loginModel.setChannel_id(PrefsUtil.getString(this, "channel_id"));
		loginModel.setUser_id(PrefsUtil.getString(this, "user_id"));
		loginModel.setRequest_id(PrefsUtil.getString(this, "request_id"));
		ToastUtil.showProgressMessage(this, "正在登录,请稍候...");
		LoginTask task = new LoginTask(this, loginModel);
		task.execute((Void)null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			break;
		}
		// The back key finishes the screen and still passes the event on to the base class.
		return super.onKeyDown(keyCode, event);
	} 
}
