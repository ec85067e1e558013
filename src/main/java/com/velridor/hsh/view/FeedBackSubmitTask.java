/*
 * Submits feedback text on a background thread and reports the outcome. onPostExecute runs on the
 * main thread: it closes the loading toast, shows a success or failure toast based on the Boolean
 * result, and finishes the activity either way.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class FeedBackSubmitTask extends AsyncTask<Object, Object, Object>
{
	final FeedBackActivity activity;
	private final String content;

	FeedBackSubmitTask(final FeedBackActivity activity2, final String paramString)
	{
		this.activity = activity2;
		this.content = paramString;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return AppState.getNetworkService().requestSucceeds(this.content);
	}

	@Override
	protected final void onPostExecute(Object paramObject)
	{
		// Unboxing expects requestSucceeds to return a non-null Boolean.
		boolean result = (Boolean) paramObject;
		ToastUtil.dismissLoading();
		String str = result ? "添加成功,感谢你的参与" : "添加失败,请稍候重试";
		ToastUtil.showToast(this.activity, str);
		this.activity.finish();
	}
}
