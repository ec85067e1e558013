/*
 * Keeps a reference to an EnshrineActivityList; onClick reads the clicked view's id and does
 * nothing else with it.
 */
package com.velridor.hsh.view;

import android.view.View;

final class EnshrineClickListener implements View.OnClickListener
{
	final EnshrineActivityList activity;

	EnshrineClickListener(final EnshrineActivityList enshrineActivityList)
	{
		this.activity = enshrineActivityList;
	}

	@Override
	public final void onClick(final View paramView)
	{
		int id = paramView.getId();
	}
}
