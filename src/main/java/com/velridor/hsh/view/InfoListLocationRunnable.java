/*
 * Shows the app's current address, without its province, in the activity's footerText. If there is
 * no usable location it posts postTask to the handler instead. Either way it then hides
 * headerText2, shows footerText and sleeps for one second.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.baidu.location.BDLocation;

final class InfoListLocationRunnable implements Runnable
{
	final InfoListActivity activity;

	InfoListLocationRunnable(final InfoListActivity infoListActivity)
	{
		this.activity = infoListActivity;
	}

	@Override
	public final void run()
	{
		BDLocation location = this.activity.app.location;
		// A null location, a null or empty province, or a null address counts as not located yet.
		if ((location == null) || (location.getProvince() == null) || (location.getProvince().equals("")) || (location.getAddrStr() == null))
		{
			// The footer text is left unchanged on this path.
			this.activity.handler.post(this.activity.postTask);
		}
		else
		{
			String province = location.getProvince();
			String address = location.getAddrStr();
			// Every occurrence of the province is removed; with province Prov, the address
			// ProvXCity becomes XCity.
			address = address.replace(province, "");
			this.activity.footerText.setText(address);
		}
		this.activity.headerText2.setVisibility(View.GONE);
		this.activity.footerText.setVisibility(View.VISIBLE);
		try
		{
			// This final sleep blocks whichever thread runs the runnable; an interrupt is only
			// logged.
			Thread.sleep(1000L);
		} catch (InterruptedException localInterruptedException)
		{
			localInterruptedException.printStackTrace();
		}
	}
}
