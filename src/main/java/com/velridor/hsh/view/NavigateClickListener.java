/*
 * Starts walking navigation in MapDaoHang to a public-service entry. It closes the phone popup if
 * one exists, copies the entry's latitude and longitude into a new CommModel with type "walk" and
 * passes it as "businessinfo".
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.model.BaiduPublicModel;
import com.velridor.model.CommModel;
import com.velridor.util.CommonUtils;

final class NavigateClickListener implements View.OnClickListener {

	final CommList list;

	private final BaiduPublicModel model;

	NavigateClickListener(final CommList context, final BaiduPublicModel info) {
		list = context;
		model = info;
	}

	@Override
	public void onClick(final View v) {
		if (list.phonePopup != null) {
			list.phonePopup.dismiss();
		}
		CommModel entry = new CommModel();
		entry.setLoc_latitude(model.getLat());
		entry.setLoc_longitude(model.getLng());
		entry.setDaoHangType("walk");
		CommonUtils.openActivity(list, MapDaoHang.class, "businessinfo", entry);
	}

}
