/*
 * Password change form. Submitting checks that the old and new password fields are not empty. It
 * then puts the username and both passwords in a UserModifyPWDModel, shows progress, and runs
 * PasswordChangeTask with the username and the stored auto-login parameter. Both the back button
 * and the back key finish the screen.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.UserModifyPWDModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class PassManager extends BaseActivity {
	@InjectView(R.id.pass_manage_old_pass)
	private EditText oldPasswordInput;
	@InjectView(R.id.pass_manage_new_pass)
	private EditText newPasswordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pass_manager);

		TitleView titleView = (TitleView) findViewById(R.id.pass_manager_title_view);
		titleView.setTitle("密码管理");
		titleView.setRightText("提交");
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_title:

			String oldPassword = oldPasswordInput.getText().toString();
			String newPassword = newPasswordInput.getText().toString();
			// Only empty input is rejected; whitespace-only text passes, and the old and new
			// passwords are not compared with each other.
			if (oldPassword == null || oldPassword.equals("")) {
				ToastUtil.showToast(PassManager.this, "旧密码不能为空");
				// break leaves the switch, so nothing is sent while a field is empty.
				break;
			}
			if (newPassword == null || newPassword.equals("")) {
				ToastUtil.showToast(PassManager.this, "新密码不能为空");
				break;
			}
			String username = AppState.getUsername(this);
			String autologinParam = AppState.getAutoLoginParam(this);
			UserModifyPWDModel model = new UserModifyPWDModel();
			model.setUNO(username);
			model.setNewPWD(newPassword);
			model.setOldPWD(oldPassword);
			ToastUtil.showProgressMessage(this, "正在提交,请稍候...");
			// The username and auto-login parameter go to the task separately from the model,
			// which carries only the username.
			PasswordChangeTask task = new PasswordChangeTask(this, model,
					username, autologinParam);
			task.execute((Void) null);
			break;

		default:
			break;
		}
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
		return super.onKeyDown(keyCode, event);
	}

}
