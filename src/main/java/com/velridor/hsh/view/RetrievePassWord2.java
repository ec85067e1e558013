/*
 * Second password-recovery step: takes the verification code the user typed, pairs it with the
 * phone number from the launching intent's "phoneNumber" extra, and sends both through
 * CheckCodeTask once the code is non-empty.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CheckCodeParamModel;
import com.velridor.util.ToastUtil;

public class RetrievePassWord2 extends BaseActivity {

	Context context = this; 
	private EditText checkCodeInput = null;  //验证码输入框
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_left:
			finish();
			break;
		case R.id.MRetrievePassWord2_Submit_Button: // 提交
			// Trimmed, so a code of only spaces is rejected as empty.
			String checkCode = checkCodeInput.getText().toString().trim();// 验证码
			
			CheckCodeParamModel checkCodeParamModel = new CheckCodeParamModel();
			checkCodeParamModel.setCheckcode(checkCode);
			// getStringExtra yields null when the launching intent has no "phoneNumber" extra, and
			// that null is then sent as the phone number.
			checkCodeParamModel.setTelno(this.getIntent().getStringExtra("phoneNumber"));
			// 未填写验证码
			if (checkCode == null || "".equals(checkCode)) {
				ToastUtil.showToast(context,"验证码不能为空");
				return;
			}
			// The dialog is shown only after validation passes, just before the task starts.
			ToastUtil.showProgressDialog(context, "验证中，请耐心等待...");
			new CheckCodeTask(this, checkCodeParamModel)
			.execute(new Void[] { null });
			
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.m_retrieve_password_2);
		TitleView titleView = (TitleView)findViewById(R.id.MRetrievePassWord2_TitleView);
		titleView.setTitle("找回密码");
		
		
		checkCodeInput = (EditText)this.findViewById(R.id.MRetrievePassWord2_CheckCode_input);
	}

	
}
