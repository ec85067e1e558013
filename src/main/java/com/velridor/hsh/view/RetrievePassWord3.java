/*
 * Final password-recovery step: onCreate reads the nickname, user id and phone number from the
 * intent extras "NiChen", "UBID" and "TelNo". onClick checks that the new password is non-empty
 * and matches the confirmation, then sends both passwords with the id and phone number in a
 * SetPWDParamModel through SetPasswordTask.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.SetPWDParamModel;
import com.velridor.util.ToastUtil;

public class RetrievePassWord3 extends BaseActivity {

	Context context = this; 
	
	private EditText newPwdInput = null;
	private EditText confirmPwdInput = null;
	private TextView nickNameView;
	
	/**
	 * Set from intent extras in onCreate and read only when the submit button builds the request;
	 * null if the extra is absent.
	 */
	private String telNo;
	private String uid;

	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_left:
			finish();
			break;
		case R.id.MRetrievePassWord3_Submit_Button: // 找回密码
			
			String newPwd = newPwdInput.getText().toString().trim();
			String confirmPwd = confirmPwdInput.getText().toString().trim();
			
			
			// 新密码为空
			if (newPwd == null || "".equals(newPwd)) {
				ToastUtil.showToast(context, "密码不能为空");
				return;
			}
			
			// 确认密码为空
			if (confirmPwd == null || "".equals(confirmPwd)) {
				ToastUtil.showToast(context, "两次密码不相同");
				return;
			}
			
			// 两次输入密码不一样
			if (!newPwd.equals(confirmPwd)) {
				ToastUtil.showToast(context, "两次密码不相同");
				return;
			}
			
			SetPWDParamModel setPWDParamModel = new SetPWDParamModel();
			setPWDParamModel.setNewPWD(newPwd);
			setPWDParamModel.setTelNo(telNo);
			setPWDParamModel.setUID(uid);
			setPWDParamModel.setConfirmPWD(confirmPwd);
			ToastUtil.showProgressDialog(context, "正在发送请求，请耐心等待...");
			new SetPasswordTask(this, setPWDParamModel).execute(new Void[] { null });
			
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.m_retrieve_password_3);
		TitleView titleView = (TitleView)findViewById(R.id.MRetrievePassWord3_TitleView);
		titleView.setTitle("找回密码");
		newPwdInput = (EditText)this.findViewById(R.id.MRetrievePassWord3_newPwd_input);
		confirmPwdInput = (EditText)this.findViewById(R.id.MRetrievePassWord3_confirmPwd_input);
		
		this.nickNameView = (TextView)findViewById(R.id.MRetrievePassWord3_Nick_Input);
		// A missing NiChen extra is concatenated as the text "null".
		nickNameView.setText("您的昵称：" + this.getIntent().getStringExtra("NiChen"));
		uid = this.getIntent().getStringExtra("UBID"); 
		telNo = this.getIntent().getStringExtra("TelNo");
	}
}
