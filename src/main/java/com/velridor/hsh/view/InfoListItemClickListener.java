/*
 * Opens InfoDetial with the tapped row's model under the key info. A row with no model instead
 * hides footerText, shows headerText2 and starts the activity's loadTask on a new thread.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.hsh.InfoDetial;
import com.velridor.model.ADInfoModelForList;

final class InfoListItemClickListener implements AdapterView.OnItemClickListener
{
	final InfoListActivity activity;

	InfoListItemClickListener(final InfoListActivity infoListActivity)
	{
		this.activity = infoListActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> paramAdapterView, final View paramView,
			final int paramInt, final long paramLong)
	{
		ADInfoModelForList model = (ADInfoModelForList) paramAdapterView.getItemAtPosition(paramInt);
		if (model == null)
		{
			this.activity.footerText.setVisibility(View.GONE);
			this.activity.headerText2.setVisibility(View.VISIBLE);
			// loadTask runs on its own thread, so it does not block the caller.
			new Thread(this.activity.loadTask).start();
		}
		else
		{
			com.velridor.util.CommonUtils.openActivity(this.activity, InfoDetial.class, "info", model);
		}
	}
}
