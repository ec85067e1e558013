/*
 * Removes the shown business from the user's favourites in the background. On the UI thread it
 * reports the outcome. On success it also sets the model's flag to 0, relabels the favourite view
 * and drops the business ID from the stored history.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.List;

final class CancelCommTask extends AsyncTask<Object, Void, Boolean> {

	final CommDetial detail;

	CancelCommTask(final CommDetial detial) {
		detail = detial;
	}
	
	@Override
	protected Boolean doInBackground(Object... params) {
		final int id = AppState.getUserId(detail);
		final int bid = detail.commModel.getBID();
		// Both IDs must be positive. Otherwise the task shows an error text and returns null,
		// which onPostExecute reports as a failure.
		if (id > 0 && bid > 0) {
			return AppState.getNetworkService().sendRequest(bid +"", id + "");
		} else {
			ToastUtil.show(detail, "出错请重新选择！");
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(final Boolean result) {
		ToastUtil.dismissLoading();
		// The null check comes first so that unboxing the result cannot throw.
		if (result != null && result) {
			ToastUtil.show(detail, "取消成功");
			detail.commModel.setIsguanzhu(0);
			detail.favoriteView.setText("收藏");
			List<String> list = AppState.getHistoryList();
			if (list != null && list.size() > 0) {
				AppState.removeHistory(detail.commModel.getBID() + "");
			}
		} else {
			ToastUtil.show(detail, "取消失败");
		}

	}
	
}
