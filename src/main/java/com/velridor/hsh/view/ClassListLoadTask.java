/*
 * Runs a business search off the UI thread and hands the results to MapViewActivity for drawing.
 * The constructor takes the activity and a prepared search condition. doInBackground calls the
 * activity's prepareSearch, then searchBusinessList with that condition and the activity's query
 * city id. onPostExecute runs on the UI thread, where it hides the progress indicator, sets
 * toggleState and calls showOverlays.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.api.ApiClient;
import com.velridor.model.ListForAPICondition;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

final class ClassListLoadTask extends AsyncTask<Object, Integer, Object> {
	private final ListForAPICondition condition;
	final MapViewActivity mapViewActivity;

	ClassListLoadTask(MapViewActivity mapViewActivity,
			ListForAPICondition condition) {
		this.mapViewActivity = mapViewActivity;
		this.condition = condition;
	}

	@Override
	protected final Object doInBackground(
			Object... params) {
		ApiClient apiClient = AppState.getNetworkService();
		MapViewActivity.prepareSearch(mapViewActivity);
		return apiClient.searchBusinessList(this.condition,
						MapViewActivity.getQueryCityId(mapViewActivity));
	}

	@Override
	protected final void onPostExecute(Object dataResult) {
		List result = (List) dataResult;
		ToastUtil.hideProgress();
		// A null result becomes an empty list, so showOverlays always gets a list.
		if (result == null) {
			result = new ArrayList();
		}
		// Fewer than 10 results clear toggleState. For example, 9 results give false, while 10 or
		// 20 give true.
		if(result.size() < 10){
			this.mapViewActivity.toggleState = false;
		}else{
			this.mapViewActivity.toggleState = true;
		}
		this.mapViewActivity.showOverlays(result);
	}
}
