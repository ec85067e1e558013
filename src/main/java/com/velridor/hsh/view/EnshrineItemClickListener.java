/*
 * Opens the detail screen for a tapped favorite row, or restarts the location lookup when the row
 * holds no item. The favorite model becomes the list model through a Gson round trip via JSON, so
 * fields whose names match in both classes carry over.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.ActivityDetial;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ADInfoModelForShouCangList;

final class EnshrineItemClickListener implements AdapterView.OnItemClickListener
{
	final EnshrineActivityList activity;

	EnshrineItemClickListener(final EnshrineActivityList enshrineActivityList)
	{
		this.activity = enshrineActivityList;
	}

	@Override
	public final void onItemClick(final AdapterView<?> paramAdapterView, final View paramView,
			final int paramInt, final long paramLong)
	{
		ADInfoModelForShouCangList model = (ADInfoModelForShouCangList) paramAdapterView.getItemAtPosition(paramInt);
		String enModelJson = EnshrineActivityList.gson.toJson(model);
		// Gson writes a null item as the JSON null, which reads back as null, so a row without an
		// item lands in the first branch below.
		ADInfoModelForList infoModel = EnshrineActivityList.gson.fromJson(enModelJson, ADInfoModelForList.class);
		
		if (infoModel == null)
		{
			this.activity.locationText.setVisibility(View.GONE);
			this.activity.locationHintText.setVisibility(View.GONE);
			this.activity.updateLocation();
		}
		else
		{
			// The converted model goes to ActivityDetial under the key tejia.
			com.velridor.util.CommonUtils.openActivity(this.activity.context, ActivityDetial.class, "tejia", infoModel);
		}
	}
}
