/*
 * Deletes the shown credit card on the server in the background. On the UI thread it shows the
 * outcome. On success it also removes the card from the local CreditcardDao store, and the detail
 * screen finishes either way.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.database.CreditcardDao;
import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class DeleteCreditcardTask extends AsyncTask<Object, Void, OutPutParamer> {

	final CredditcardDetial detail;
	
	DeleteCreditcardTask(final CredditcardDetial detail) {
		this.detail = detail;
	}
	
	@Override
	protected OutPutParamer doInBackground(Object... params) {
		// The ID is turned into text with every ".0" removed, so an ID that prints as 12.0 is sent
		// as "12".
		final String xinyongId = (detail.creditcard.getCreditcardID() + "").replace(".0", "");
		return AppState.getNetworkService().requestWithParams(xinyongId, AppState.getUsername(detail), AppState.getAutoLoginParam(detail));
	}
	
	@Override
	protected void onPostExecute(final OutPutParamer result) {
		ToastUtil.dismissLoading();
		String msg = null;
		if (result.getSuccess()) {
			msg = "删除成功";
			// getInstance is called before the static delete, and its result is discarded.
			CreditcardDao.getInstance(detail);
			CreditcardDao.deleteById(detail.creditcard.getCreditcardID() + "");
		} else {
			msg = result.getDes();
		}
		ToastUtil.show(detail, msg);
		detail.finish();
	}
	
}
