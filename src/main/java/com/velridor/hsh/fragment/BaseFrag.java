/*
 * Base for the app's fragments. It shares the activity's Gson and executor. When its view is
 * created, it records the base context, loads or creates a device ID and warns when no network is
 * available. getCityId resolves the current city's area ID and depends on that context, so it must
 * be called only after onCreateView.
 */
package com.velridor.hsh.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.velridor.database.AreaDao;
import com.velridor.hsh.BaseActivity;
import com.velridor.model.AreaModel;
import com.velridor.util.AppState;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

import roboguice.fragment.RoboFragment;

public class BaseFrag extends RoboFragment {
  public static Gson gson = BaseActivity.gson;
  public Context context;
  public ExecutorService executor = BaseActivity.executor;
  public String deviceId = "";

  protected static boolean isDefaultMode() {
    return AppState.userType == AppState.TYPE_MEMBER;
  }

  /**
   * Lookup order: the area selected in AppState; else the saved city name (a fixed default when
   * none is saved) looked up in AreaDao; else -1.
   */
  public final int getCityId() {
    AreaModel areaModel = AppState.getSelectedArea();
    int cityId;
    if (areaModel != null) {
      cityId = areaModel.getAreaID();
    } else {
      String cityName = PrefsUtil.getString(context, "city");
      if (cityName == null || cityName.equals("")) {
        cityName = "衡水市";
      }

      AreaDao.getInstance(context);
      areaModel = AreaDao.getAreaByName(cityName);
      if (areaModel != null) {
        cityId = areaModel.getAreaID();
      } else {
        cityId = -1;
      }
    }

    return cityId;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    context = getActivity().getBaseContext();
    deviceId = PrefsUtil.getString(context, "IMIE");
    // When the saved ID is empty, a random UUID is generated and stored, so later runs reuse the
    // same one.
    if (deviceId.equals("")) {
      UUID uuid = UUID.randomUUID();
      deviceId = uuid.toString();
      PrefsUtil.putString(context, "IMIE", uuid.toString());
    }

    if (!NetworkUtil.isNetworkAvailable(context))
      ToastUtil.showToast(context, "当前网络不可用！");

    return super.onCreateView(inflater, container, savedInstanceState);
  }
}
