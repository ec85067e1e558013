/*
 * Calls dongTaiLogin on a background thread and handles its String reply on the main thread. Only
 * the exact string true counts as success: the user type becomes member, the main screen opens and
 * this screen finishes. Any other reply is shown as a toast, so the service's reply text serves as
 * the error message.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.hsh.HSHMainActivity;
import com.velridor.model.LoginModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

final class ForgetPassLoginTask extends AsyncTask<Object, Object, Object>
{
	final ForgetPass activity;
	private final LoginModel loginModel;

	ForgetPassLoginTask(final ForgetPass activity, final LoginModel loginModel)
	{
		this.activity = activity;
		this.loginModel = loginModel;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return AppState.getNetworkService().dongTaiLogin(this.activity, this.loginModel);
	}

	@Override
	protected final void onPostExecute(Object paramObject)
	{
		String result = (String) paramObject;
		ToastUtil.dismissLoading();
		// equals is called on the reply itself, so the reply must not be null.
		if (result.equals("true"))
		{
			ToastUtil.showToast(this.activity, "登录成功");
			AppState.userType = AppState.TYPE_MEMBER;
			CommonUtils.openActivity(this.activity, HSHMainActivity.class);
			this.activity.finish();
		}
		else
		{
			ToastUtil.showToast(this.activity, result);
		}
	}
}
