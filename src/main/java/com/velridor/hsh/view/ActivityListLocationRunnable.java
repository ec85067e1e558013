/*
 * Shows the app's current location on an ActivityList screen as the address without its province,
 * or as the failure text when the province or address is missing. Province and address are stored
 * back on the activity. In every case the locating view is hidden and the address view is shown.
 */
package com.velridor.hsh.view;

import android.view.View;

final class ActivityListLocationRunnable implements Runnable
{
	final ActivityList activity;

	ActivityListLocationRunnable(final ActivityList activityList)
	{
		this.activity = activityList;
	}

	@Override
	public final void run()
	{
		this.activity.bdLocation = this.activity.app.location;// 百度SDK获取出来用户的地理位置
		if (null != this.activity.bdLocation)
		{
			this.activity.province = this.activity.bdLocation.getProvince();// 用户省份
			this.activity.address = this.activity.bdLocation.getAddrStr();// 用户详细地址
		}
		// A null province or a null or empty address is shown as a failed lookup.
		if (this.activity.province == null || this.activity.address == null || "".equals(this.activity.address))
		{
			// 定位失败
			this.activity.addressView.setText("定位失败");
		}
		else
		{
			// 定位成功
			this.activity.address = this.activity.address.replace(this.activity.province, "");
			this.activity.addressView.setText(this.activity.address + "");
			// The posted refreshTask is removed only on success, so a failed lookup leaves it with
			// the handler.
			this.activity.handler.removeCallbacks(this.activity.refreshTask);
		}
		this.activity.locatingView.setVisibility(View.GONE);
		this.activity.addressView.setVisibility(View.VISIBLE);
	}
}
