/*
 * Adds the shown business to the user's favourites in the background, sending the business ID and
 * the loaded user's ID. On the UI thread it reports the outcome. On success it also records the
 * business ID in the history and relabels the favourite view.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class CollectCommTask extends AsyncTask<Object, Void, Boolean> {

	final CommDetial detail;

	CollectCommTask(final CommDetial detial) {
		detail = detial;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		return AppState.getNetworkService().checkIntParams(
				detail.commModel.getBID(), AppState.loadUserInfo(detail).getUserID());
	}

	@Override
	protected void onPostExecute(final Boolean result) {
		ToastUtil.dismissLoading();
		if (result) {
			ToastUtil.show(detail, "收藏成功");
			AppState.addHistory(detail.commModel.getBID() + "");
			detail.favoriteView.setText("已收藏");
		} else {
			ToastUtil.show(detail, "收藏失败");
		}

	}

}
