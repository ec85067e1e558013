/*
 * Shows a short network-error toast on every network-state callback, whatever the code;
 * permission-state callbacks do nothing.
 */
package com.velridor.application;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkErrorListener implements MKGeneralListener {
	
	@Override
	public final void onGetNetworkState(int error) {
		Toast.makeText(HSHApplication.instance.getApplicationContext(),
				"您的网络出错啦！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onGetPermissionState(int error) {
	}
}
