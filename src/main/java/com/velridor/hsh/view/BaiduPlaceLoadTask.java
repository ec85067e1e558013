/*
 * Fetches public places for a SearchBaiduPublicModel in the background. Back on the UI thread, it
 * converts each BaiduPublicModel into a CommModel and passes the list to
 * MapViewActivity.handleMapData. The progress indicator is dismissed in every outcome, but
 * handleMapData is called only for a non-null result.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.model.BaiduPublicModel;
import com.velridor.model.CommModel;
import com.velridor.model.SearchBaiduPublicModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class BaiduPlaceLoadTask extends AsyncTask {
    final MapViewActivity activity;
    private final SearchBaiduPublicModel model;

    BaiduPlaceLoadTask(MapViewActivity mapViewActivity, SearchBaiduPublicModel searchBaiduPublicModel) {
        activity = mapViewActivity;
        model = searchBaiduPublicModel;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return AppState.getNetworkService().searchBaiduPublicServices(model);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ArrayList<BaiduPublicModel> arrayList = (ArrayList) obj;
        ToastUtil.dismissProgress();
        if (arrayList != null) {
            ArrayList<CommModel> arrayList2 = new ArrayList();
            for (BaiduPublicModel baiduPublicModel : arrayList) {
                CommModel comm = new CommModel();
                comm.setLoc_latitude(baiduPublicModel.getLat());
                comm.setLoc_longitude(baiduPublicModel.getLng());
                comm.setShortName(baiduPublicModel.getName());
                comm.setComName(baiduPublicModel.getName());
                // Each converted item copies the place name into both the short and the full name
                // and is flagged with IsBaiDu "true". An empty result still reaches handleMapData,
                // as an empty list.
                comm.setIsBaiDu("true");
                arrayList2.add(comm);
            }
            activity.handleMapData(arrayList2);
        }
    }
}
