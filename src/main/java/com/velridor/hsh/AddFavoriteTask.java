/*
 * Adds the current activity to the user's favorites on the server and mirrors the result locally.
 * onPreExecute swaps the favorite icon for a loading image and starts the loading animation.
 * doInBackground sends the condition through the network service. onPostExecute stops the
 * animation and loading dialog. On success it stores the ad in the local favorites under the
 * condition's UserID and notifies the detail screen; otherwise it shows a failure toast.
 */
package com.velridor.hsh;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

import com.velridor.database.FavoriteDao;
import com.velridor.model.OutPutParamer;
import com.velridor.model.ShouCangDiscountActivityCondition;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class AddFavoriteTask extends AsyncTask {
    final ActivityDetial detail;
    private final ShouCangDiscountActivityCondition condition;

    AddFavoriteTask(ActivityDetial detail, ShouCangDiscountActivityCondition condition) {
        this.detail = detail;
        this.condition = condition;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return AppState.getNetworkService().addFavoriteActivity(this.condition);
    }

    @Override
    protected final void onPostExecute(Object result) {
        OutPutParamer paramer = (OutPutParamer) result;
        ToastUtil.dismissLoading();
        this.detail.ivFavorite.clearAnimation();
        if (paramer != null && paramer.getSuccess()) {
            // The DAO instance is fetched before the static insert, and the returned object is not
            // kept.
            FavoriteDao.getInstance(this.detail.context);
            FavoriteDao.insertFavorite(this.detail.adInfo, this.condition.UserID);
            ActivityDetial.onFavoriteAdded(this.detail);
        } else {
            ToastUtil.showToast(this.detail.context, "收藏失败");
        }

        super.onPostExecute(paramer);
    }

    @Override
    protected final void onPreExecute() {
        this.detail.ivFavorite.setBackgroundResource(R.drawable.ic_collect_loading);
        this.detail.animation = AnimationUtils.loadAnimation(this.detail.getApplicationContext(), R.anim.loading);
        this.detail.ivFavorite.startAnimation(this.detail.animation);
        super.onPreExecute();
    }
}
