/*
 * Fetches the user's credit cards in the background. On the UI thread, a null or empty result
 * shows a hint and the empty image. Otherwise the list is shown, the cards are stored through
 * CreditcardDao and the list's loadCards is called.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;
import android.view.View;

import com.velridor.database.CreditcardDao;
import com.velridor.model.CreditcardModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.List;

final class LoadCreditcardTask extends AsyncTask<Object, Void, List<CreditcardModel>> {

	final CreditcardList list;
	
	LoadCreditcardTask(final CreditcardList context) {
		list = context;
	}
	
	@Override
	protected List<CreditcardModel> doInBackground(
			Object... params) {
		return AppState.getNetworkService().getCreditCardList(AppState.getUserId(list) + "", AppState.getUsername(list), AppState.getAutoLoginParam(list));
	}
	
	@Override
	protected void onPostExecute(
			final List<CreditcardModel> result) {
		ToastUtil.dismissLoading();
		if (result == null || result.size() == 0) {
			ToastUtil.show(list, "您还没有信用卡,请添加");
			list.imageView.setVisibility(View.VISIBLE);
			list.listView.setVisibility(View.GONE);
		} else {
			list.imageView.setVisibility(View.GONE);
			list.listView.setVisibility(View.VISIBLE);
			// insertAll runs before loadCards, so the store already holds the fetched cards when
			// the list reloads.
			CreditcardDao.getInstance(list);
			CreditcardDao.insertAll(result);
			list.loadCards();
		}
	}
	
}
