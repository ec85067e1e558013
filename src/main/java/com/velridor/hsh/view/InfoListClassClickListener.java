/*
 * Applies the class picked in the class popup. The popup is always dismissed. A different class is
 * stored along with its id, its name is shown, and the list is requested again.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.ClassModel;

final class InfoListClassClickListener implements AdapterView.OnItemClickListener
{
	final InfoListActivity activity;

	InfoListClassClickListener(final InfoListActivity infoListActivity)
	{
		this.activity = infoListActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> paramAdapterView, final View paramView, final int paramInt,
			final long paramLong)
	{
		this.activity.dropDownHelper.dismiss();

		ClassModel item = (ClassModel) paramAdapterView.getItemAtPosition(paramInt);

		// hasFilter makes InfoListHandler clear dataList before it adds the next result.
		if (item.getClassID() != this.activity.classId)
		{
			this.activity.classModel = item;
			this.activity.classId = item.getClassID();
			InfoListActivity.showClassName(this.activity);
			this.activity.hasFilter = true;
			this.activity.isLoading = true;
			this.activity.requestList();
		}
	}
}
