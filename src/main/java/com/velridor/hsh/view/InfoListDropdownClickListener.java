/*
 * Opens the class filter popup below the title text. While the activity is refreshing it shows a
 * toast asking the user to choose later instead.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.base.ClassSelectPopup;

final class InfoListDropdownClickListener implements View.OnClickListener
{
	final InfoListActivity activity;

	InfoListDropdownClickListener(final InfoListActivity infoListActivity)
	{
		this.activity = infoListActivity;
	}

	@Override
	public final void onClick(final View paramView)
	{
		if (this.activity.refreshing)
		{
			com.velridor.util.ToastUtil.showToast(this.activity.context, "正在获取数据，请稍后选择");
		}else
		{
			// A new ClassSelectPopup is built on each click and kept in dropDownHelper, which
			// InfoListClassClickListener dismisses after a pick.
			this.activity.dropDownHelper = new ClassSelectPopup(this.activity, this.activity.filterItemClickListener, this.activity.typeId);
			this.activity.dropDownHelper.showAsDropDown(this.activity.titleText);
		}
	}
}
