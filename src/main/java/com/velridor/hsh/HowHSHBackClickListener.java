/*
 * Back-button handler for HowHSHActivity: opens HSHMainActivity through CommonUtils.openActivity,
 * then finishes HowHSHActivity so it is not returned to.
 */
package com.velridor.hsh;

import android.view.View;

import com.velridor.util.CommonUtils;

final class HowHSHBackClickListener implements View.OnClickListener {

	final HowHSHActivity activity;

	HowHSHBackClickListener(HowHSHActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.openActivity(activity, HSHMainActivity.class);
		activity.finish();
	}

}
