/*
 * Opens a zoomed view of the image whose source is the clicked view's tag; the tag must be set.
 */
package com.velridor.hsh;

import android.view.View;

import com.velridor.util.CommonUtils;

/**
 * 图片点击监听
 */
final class TagClickListener implements View.OnClickListener {
	final PersonalCenterActivity activity;

	TagClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String src = v.getTag().toString();
		CommonUtils.showZoomImage(activity, src);
	}
}
