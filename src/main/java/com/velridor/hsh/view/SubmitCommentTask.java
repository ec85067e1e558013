/*
 * Submits an activity rating in the background, and any non-null response counts as success. On
 * the UI thread it shows a success or failure message. Either way it then opens
 * SubscribeListActivity and finishes the pager.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.model.RatingsParamModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;

final class SubmitCommentTask extends AsyncTask<Object, Void, Boolean> {
	final CommentDiscountActivityPager pager;

	private final RatingsParamModel model;

	SubmitCommentTask(final CommentDiscountActivityPager pager,
			final RatingsParamModel model) {
		this.pager = pager;
		this.model = model;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		return AppState.getNetworkService().addActivityRatings(model) != null ? true
				: false;
	}

	@Override
	protected void onPostExecute(final Boolean result) {
		ToastUtil.dismissLoading();
		String msg = null;
		if (result) {
			msg = "添加成功,感谢你的评论";
		} else {
			msg = "添加失败,请稍候重试";
		}
		ToastUtil.show(pager, msg);
		CommonUtils.openActivity(pager, SubscribeListActivity.class);
		pager.finish();
	}

}
