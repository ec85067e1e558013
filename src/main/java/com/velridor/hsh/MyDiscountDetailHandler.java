/*
 * Main-thread handler for MyDiscountActivityPagerDetail: what=1 shows lastDetail through
 * showDetail, and every message then hides the loading indicator and makes scrollView visible.
 */
package com.velridor.hsh;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.util.ToastUtil;

final class MyDiscountDetailHandler extends Handler {

	final MyDiscountActivityPagerDetail activity;
	MyDiscountDetailHandler(MyDiscountActivityPagerDetail activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			MyDiscountActivityPagerDetail.showDetail(activity, activity.lastDetail);
			break;
		case 2:
			break;
		case 3:
			break;
		default:
			break;
		}
		// Runs for codes 2 and 3 too, so a failed fetch still reveals the scroll view.
		ToastUtil.dismissLoading();
		activity.scrollView.setVisibility(View.VISIBLE);
	}

}
