/*
 * Runs a dynamic-password login in two steps. btn_get_code sends the entered phone number to
 * ForgetPassSmsTask to request a code. btn_login sends the phone number and code as a LoginModel
 * to ForgetPassLoginTask. Both paths first check that the fields they need are non-empty and show
 * a progress toast before starting their task, and the current location is attached to the login
 * only when the application holds one.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velridor.application.HSHApplication;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.GeoPointModel;
import com.velridor.model.GetDongTaiPWDModel;
import com.velridor.model.LoginModel;
import com.velridor.util.ToastUtil;

//找回密码
public class ForgetPass extends BaseActivity {

	private EditText phoneText, codeText;
	Button sendCodeButton, loginButton;
    LinearLayout formLayout;
	
	public void onClick(View view) { 
		switch(view.getId()){
		case R.id.title_widget_back:
			this.finish();
			break;
		case R.id.btn_get_code:
			String phoneNumber = phoneText.getText().toString();
			if (phoneNumber.equals("")) {
				ToastUtil.show(this, "请输入您的手机号");
				return;
			}
			GetDongTaiPWDModel searchModel = new GetDongTaiPWDModel();
			searchModel.setTelNO(phoneNumber); // 手机号
			// Type ID 1 matches the value set on the LoginModel in the login branch.
			searchModel.setTypeID(1);
			ToastUtil.showProgress(ForgetPass.this, "正在获取,请稍候");
			new ForgetPassSmsTask(this, searchModel).execute((Void) null);
			break;
		case R.id.btn_login:
			String phoneNumber2 = phoneText.getText().toString();
			String codeNumber2 = codeText.getText().toString();
			if (phoneNumber2.equals("")) {
				ToastUtil.show(this, "请输入您的手机号");
				return;
			}
			if (codeNumber2.equals("")) {
				ToastUtil.show(this, "请输入您的动态密码");
				return;
			}
			LoginModel loginModel = new LoginModel();
			loginModel.setTypeID(1);
			loginModel.setTelNO(phoneNumber2);
			// The code the user typed is sent in the password field.
			loginModel.setPWD(codeNumber2);
			// Latitude and longitude become strings by concatenating with "", and the address
			// comes from the static HSHApplication.currentAddress rather than from myLocation.
			if (((HSHApplication) getApplication()).myLocation != null) {
				GeoPointModel curGeoPoint = app.myLocation;
				loginModel.setLoc_address(HSHApplication.currentAddress);
				loginModel.setLoc_latitude(curGeoPoint.getLatitude() + "");
				loginModel.setLoc_longitude(curGeoPoint.getLongitude() + "");
			}
		    ToastUtil.showProgress(ForgetPass.this, "正在提交,请稍候");
			new ForgetPassLoginTask(this, loginModel).execute((Void) null);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.found_pass); 
		TitleView title = (TitleView)this.findViewById(R.id.forget_pass_title);
		title.setTitle("动态登录");
		phoneText = (EditText) this.findViewById(R.id.text_phone);
		codeText = (EditText) this.findViewById(R.id.text_code);
		sendCodeButton = (Button) this.findViewById(R.id.btn_get_code);
		loginButton = (Button) this.findViewById(R.id.btn_login);
		formLayout = (LinearLayout) this.findViewById(R.id.form);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Back finishes the activity here and then still falls through to super.onKeyDown with the
        // same key event.
        case KeyEvent.KEYCODE_BACK:
        	this.finish();
            break;
        }
        return super.onKeyDown(keyCode, event);
    }
	
}
