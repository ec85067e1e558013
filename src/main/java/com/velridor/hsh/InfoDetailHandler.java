/*
 * Main-thread handler for InfoDetial's fetch results: what=1 shows the fetched detail, and 2 and 3
 * do nothing more. Every message then ends the loading indicator and reveals scrollView, so the
 * page also appears after a failure.
 */
package com.velridor.hsh;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.util.ToastUtil;

final class InfoDetailHandler extends Handler {

	final InfoDetial activity;
	InfoDetailHandler(InfoDetial activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			InfoDetial.showDetail(activity, activity.detail);
			break;
		case 2:
			break;
		case 3:
			break;
		default:
			break;
		}
		ToastUtil.dismissLoading();
		activity.scrollView.setVisibility(View.VISIBLE);
		super.handleMessage(msg);
	}

}
