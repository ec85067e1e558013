/*
 * Fetches a business's details off the UI thread, using the activity's device number and session
 * key. It then dismisses the loading message and opens CommDetial with the result under the canyin
 * extra.
 */
package com.velridor.hsh;

import android.content.Intent;
import android.os.AsyncTask;

import com.velridor.hsh.view.CommDetial;
import com.velridor.model.CommModel;
import com.velridor.model.GetBusinessDetailModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class BusinessDetailTask extends AsyncTask {
  final HSHMainActivity activity;
  private final String businessId;

  BusinessDetailTask(final HSHMainActivity activity, final String businessId) {
    this.activity = activity;
    this.businessId = businessId;
  }

  private CommModel loadBusinessDetail() {
    CommModel commModel = null;

    try {
      final String deviceId = activity.getDeviceNo();
      final String sessionKey = activity.getSessionKey();

      GetBusinessDetailModel gbdModel = new GetBusinessDetailModel();
      gbdModel.setBID(businessId);
      // The device number is sent both as UNO in the body and as a separate argument next to the
      // session key.
      gbdModel.setUNO(deviceId);

      commModel = AppState.getNetworkService().getUserDetail(gbdModel, deviceId, sessionKey);
    } catch (Exception e) {
      ToastUtil.dismiss();
      e.printStackTrace();
    }
    return commModel;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return loadBusinessDetail();
  }

  @Override
  protected final void onPostExecute(Object result) {
    CommModel resultModel = (CommModel) result;
    ToastUtil.dismiss();

    Intent intent = new Intent(activity, CommDetial.class);
    intent.putExtra("canyin", resultModel);
    activity.startActivity(intent);
  }
}
