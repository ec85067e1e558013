/*
 * Removes a favourite activity on the server. On success, the UI-thread step deletes it from
 * FavoriteDao by its DID, removes the row at the stored position from dataList and refreshes the
 * adapter. A failure or a null result only shows a message.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.database.FavoriteDao;
import com.velridor.model.DelShouCangDiscountActivityCondition;
import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class DeleteEnshrineTask
		extends AsyncTask<DelShouCangDiscountActivityCondition, Void, OutPutParamer> {

	final EnshrineActivityList list;

	private final DelShouCangDiscountActivityCondition condition;

	private final int position;

	DeleteEnshrineTask(final EnshrineActivityList list,
			final DelShouCangDiscountActivityCondition con, final int pos) {
		this.list = list;
		condition = con;
		position = pos;
	}

	@Override
	protected OutPutParamer doInBackground(DelShouCangDiscountActivityCondition... params) {
		// The request uses the condition passed to execute. The local delete uses the condition
		// given to the constructor.
		return AppState.getNetworkService().deleteFavoriteActivity(params[0]);
	}

	@Override
	protected void onPostExecute(final OutPutParamer result) {
		if (result != null && result.getSuccess()) {
			FavoriteDao.getInstance(list.context);
			FavoriteDao.deleteFavorite(condition.DID);
			// position must still point at the same row of dataList when the result arrives; any
			// earlier removal would shift it.
			list.dataList.remove(position);
			list.adapter.setItems(list.dataList);
			list.adapter.notifyDataSetChanged();
			ToastUtil.show(list.context, "取消成功");
		} else {
			ToastUtil.show(list.context, "取消失败");
		}
	}
}
