package com.velridor.hsh.view;

import android.view.View;

import com.velridor.util.CommonUtils;

/**
 * "我的关注" button: leaves the favourites and opens the followed merchants.
 */
final class EnshrineAttentionClickListener implements View.OnClickListener {

	final EnshrineActivityList activity;

	EnshrineAttentionClickListener(EnshrineActivityList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		CommonUtils.openActivity(activity, MyAttention.class);
	}
}
