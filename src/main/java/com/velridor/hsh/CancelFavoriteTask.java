/*
 * Removes the current activity from the user's favorites on the server, using the condition passed
 * to execute. onPreExecute shows the loading icon and animation, and doInBackground sends the
 * delete request. onPostExecute clears the animation and loading dialog. On success it updates the
 * detail screen and deletes the local favorite by the ad's DID; otherwise it shows a failure
 * toast.
 */
package com.velridor.hsh;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

import com.velridor.database.FavoriteDao;
import com.velridor.model.DelShouCangDiscountActivityCondition;
import com.velridor.model.OutPutParamer;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class CancelFavoriteTask extends AsyncTask {
    final ActivityDetial detail;

    CancelFavoriteTask(ActivityDetial detail) {
        this.detail = detail;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The raw execute(cond) passes an Object[], so the element is cast, not the array.
        DelShouCangDiscountActivityCondition condition = (DelShouCangDiscountActivityCondition) params[0];
        return AppState.getNetworkService().deleteFavoriteActivity(condition);
    }

    @Override
    protected final void onPostExecute(Object result) {
        OutPutParamer paramer = (OutPutParamer) result;
        this.detail.ivFavorite.clearAnimation();
        ToastUtil.dismissLoading();
        if (paramer != null && paramer.getSuccess()) {
            // The screen is updated before the local row is removed, the reverse of the order used
            // when adding.
            ActivityDetial.onFavoriteRemoved(this.detail);
            FavoriteDao.getInstance(this.detail.context);
            FavoriteDao.deleteFavorite(this.detail.adInfo.DID);
        } else {
            ToastUtil.showToast(this.detail.context, "取消收藏失败");
        }
    }

    @Override
    protected final void onPreExecute() {
        this.detail.ivFavorite.setBackgroundResource(R.drawable.ic_collect_loading);
        this.detail.animation = AnimationUtils.loadAnimation(this.detail.getApplicationContext(), R.anim.loading);
        this.detail.ivFavorite.startAnimation(this.detail.animation);
        super.onPreExecute();
    }
}
