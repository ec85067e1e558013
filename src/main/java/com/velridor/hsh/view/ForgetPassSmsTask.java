/*
 * Requests a dynamic password with getDongTaiPassword on a background thread. On the main thread
 * it closes the loading toast and checks the String reply. Only the exact string true counts as
 * success; any other reply is shown to the user as a toast.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.view.View;

import com.velridor.model.GetDongTaiPWDModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class ForgetPassSmsTask extends AsyncTask<Object, Object, Object>
{
	final ForgetPass activity;
	private final GetDongTaiPWDModel model;

	ForgetPassSmsTask(final ForgetPass activity, final GetDongTaiPWDModel getDongTaiPWDModel)
	{
		this.activity = activity;
		this.model = getDongTaiPWDModel;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return AppState.getNetworkService().getDongTaiPassword(this.model);
	}

	@Override
	protected final void onPostExecute(Object paramObject)
	{
		String result = (String) paramObject;
		ToastUtil.dismissLoading();
		if (result.equals("true"))
		{
			ToastUtil.showToast(this.activity, "密码已发送到您的手机,请登录");
			// On success the form and the login button appear and the send button hides, which
			// moves the screen from requesting the password to logging in.
			this.activity.formLayout.setVisibility(View.VISIBLE);
			this.activity.sendCodeButton.setVisibility(View.GONE);
			this.activity.loginButton.setVisibility(View.VISIBLE);
		} else
		{
			ToastUtil.showToast(this.activity, result);
		}
	}
}
