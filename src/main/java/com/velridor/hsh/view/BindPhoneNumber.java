/*
 * Two-step phone binding screen. The submit button validates the phone numbers and starts
 * SendCheckCodeTask, which asks for a check code. The check button sends that code with the
 * numbers through BindPhoneTask. The steps share state through fields: newPhone is captured by the
 * first step and reused by the second. boundPhone, the number already on the profile, decides
 * whether the old-number input is required.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CheckCodeBindMobileParamModel;
import com.velridor.model.GetCheckCodeBindParamModel;
import com.velridor.model.UserInfoModel;
import com.velridor.util.AppState;
import com.velridor.util.PhoneValidator;
import com.velridor.util.ToastUtil;

/**
 * 手机绑定
 *
 */
public class BindPhoneNumber extends BaseActivity{
	
	Context context = this;
	/**
	 * Stays empty when no phone is bound yet, so the first request then sends an empty old number.
	 */
	String oldPhone = "";
	private EditText newPhoneInput;
	private EditText checkCodeInput;
	private Button submitButton;
	private EditText oldPhoneInput;
	LinearLayout phoneLayout;
	/**
	 * Taken from the input each time submit is pressed, before validation. The check step reuses
	 * this value without reading the input again.
	 */
	private String newPhone;
	private String boundPhone;
	private String checkCode;
	private TextView boundPhoneLabel;//已绑定手机
	UserInfoModel userInfo;

	private UserInfoModel getUserInfo() {
		return AppState.loadUserInfo(this);
	}
	
	public void onClick(View v) {
		GetCheckCodeBindParamModel model;
		CheckCodeBindMobileParamModel modellayer;
		
		switch (v.getId()) {
		case R.id.title_Button_lefbtn:
			finish();
			break;
		case R.id.binding_submitButton:
			//提交
			if (!"".equals(boundPhone) && boundPhone != null) {
				oldPhone = oldPhoneInput.getText().toString().trim();
				if (oldPhone == null || "".equals(oldPhone)) {
					ToastUtil.showToast(context, "手机号码不能为空");
					return;
				}
				if (!PhoneValidator.isMobileNumber(oldPhone)) {
					ToastUtil.showToast(context, "请输入正确的手机号码");
					return;
				}
			}
			
			// trim() means input made only of spaces counts as empty.
			newPhone = newPhoneInput.getText().toString().trim();
			if (newPhone == null || "".equals(newPhone)) {
				ToastUtil.showToast(context, "手机号码不能为空");
				return;
			}
			if (!PhoneValidator.isMobileNumber(newPhone)) {
				ToastUtil.showToast(context, "请输入正确的手机号码");
				return;
			}
			
			// The check-code request carries the user id plus the typed old number and the new
			// number.
			model = new GetCheckCodeBindParamModel();
			model.UBID = userInfo.getUserID();
			model.oldbindmobileno = oldPhone;
			model.newbindmobileno = newPhone;
			
			ToastUtil.showProgress(context, "正在发送请求，请耐心等待...");
			//绑定手机提交网络
			SendCheckCodeTask getCheckCodeTask = new SendCheckCodeTask(this, model);
			getCheckCodeTask.execute((Void) null);
		
			break;
		case R.id.binding_check_submit:
			//发送验证码
			checkCode = checkCodeInput.getText().toString().trim();
			if (checkCode == null || "".equals(checkCode)) {
				ToastUtil.showToast(context, "验证码不能为空");
				return;
			}
			
			// Unlike the first step, the old number here is the profile's bound phone, not what
			// was typed.
			modellayer = new CheckCodeBindMobileParamModel();
			modellayer.UBID = userInfo.getUserID();
			modellayer.oldbindmobileno = boundPhone;
			modellayer.newbindmobileno = newPhone;
			modellayer.checkcode = checkCode;
			
			ToastUtil.showProgress(context, "正在发送请求，请耐心等待...");
			BindPhoneTask checkCodeBindMobileTask = new BindPhoneTask(this, modellayer);
			checkCodeBindMobileTask.execute((Void) null);
			
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_phone);
		TitleView title = (TitleView) this.findViewById(R.id.bind_phone_title);
		title.setTitle("绑定手机");
		// The views are looked up only when the user info extra is present.
		this.userInfo = (UserInfoModel) this.getIntent().getSerializableExtra("UserInfoModel");
		
		if (userInfo != null) {
			boundPhoneLabel = (TextView) this.findViewById(R.id.binding_currentphone);
			newPhoneInput = (EditText) this.findViewById(R.id.binding_editnumber);
			checkCodeInput = (EditText) this.findViewById(R.id.binding_checkcode);
			oldPhoneInput = (EditText) this.findViewById(R.id.binding_oldphone);
			submitButton = (Button) this.findViewById(R.id.binding_check_submit);
			phoneLayout = (LinearLayout) this.findViewById(R.id.binding_phone_layout);
			
			boundPhone = userInfo.getBindMobileNo();
			// Hides the bound-phone label and old-number input when nothing is bound, which
			// matches the condition that skips old-number validation in onClick.
			if ("".equals(boundPhone) || boundPhone == null) {
				boundPhoneLabel.setVisibility(View.GONE);
				oldPhoneInput.setVisibility(View.GONE);
			}
		}	
	}

	
}
