/*
 * Collects a phone number for password recovery, checks that it is non-empty and accepted by
 * PhoneValidator, then shows a progress dialog and starts GetCheckCodeTask with a
 * GetCheckCodeParamModel carrying that number.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.GetCheckCodeParamModel;
import com.velridor.util.PhoneValidator;
import com.velridor.util.ToastUtil;

/**
 * 忘记密码找回流程1
 *
 */
public class RetrievePassWord extends BaseActivity {

	Context context = this;  
	private EditText phoneInput = null;  //手机输入框
	String phoneNumber = null;  // 手机号码
	
	public void onClick(View v) {
		switch (v.getId()) { 
		case R.id.ib_left:
			finish();
			break;
		case R.id.MRetrievePassWord_Confirm_Button:  // 确定
			// Trimmed, so input of only spaces counts as empty and triggers the first toast.
			phoneNumber = phoneInput.getText().toString().trim();// 手机号码
			// The model is filled before validation, but it reaches GetCheckCodeTask only when
			// both checks below pass; a failed check returns without starting any request.
			GetCheckCodeParamModel getCheckCodeParamModel = new GetCheckCodeParamModel();
			getCheckCodeParamModel.setTelno(phoneNumber);
			// 未填写手机号码
			if (phoneNumber == null || "".equals(phoneNumber)) {
				ToastUtil.showToast(context,"手机号码不能为空");
				return;
			}
					
			// 手机号码格式不对
			if (!PhoneValidator.isMobileNumber(phoneNumber)) {
				ToastUtil.showToast(context,"请输入正确的手机号码");
				return;
			}
			
			ToastUtil.showProgressDialog(context, "正在发送请求，请耐心等待...");
			new GetCheckCodeTask(this, getCheckCodeParamModel).execute(new Void[] { null });
			
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.m_retrieve_password);
		
		((TitleView)findViewById(R.id.title_view)).setTitle("找回密码");
		
		phoneInput = (EditText) findViewById(R.id.MRetrievePassWord_Phone_Input);
		
	}

}
