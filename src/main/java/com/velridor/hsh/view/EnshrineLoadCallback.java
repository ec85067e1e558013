/*
 * Handles the reply to the favorites request for an EnshrineActivityList. An error or an
 * unsuccessful reply closes the loading toast and swaps the list for the empty image, and an
 * unsuccessful reply also calls loadCachedData. A successful reply parses getEncryList into
 * favorites and hands them to onSearchComplete.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.model.ADInfoModelForShouCangList;
import com.velridor.model.OutPutParamer;
import com.velridor.api.ApiCallback;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

final class EnshrineLoadCallback implements ApiCallback
{
	final EnshrineActivityList activity;

	EnshrineLoadCallback(final EnshrineActivityList enshrineActivityList)
	{
		this.activity = enshrineActivityList;
	}

	@Override
	public final void onError()
	{
		ToastUtil.dismissLoading();
		this.activity.listView.setVisibility(View.GONE);
		this.activity.emptyImage.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onResult(final OutPutParamer paramer)
	{
		if (!paramer.getSuccess())
		{
			ToastUtil.dismissLoading();
			this.activity.listView.setVisibility(View.GONE);
			this.activity.emptyImage.setVisibility(View.VISIBLE);
			this.activity.loadCachedData();
		}
		else
		{
			String encrytedList = paramer.getEncryList();
			// The cast to ArrayList works because Gson builds an ArrayList when asked for a List
			// type.
			List<ADInfoModelForShouCangList> infoModelList = EnshrineActivityList.gson.fromJson(encrytedList,new EnshrineResultTypeToken(this).getType());
			EnshrineActivityList.onSearchComplete(activity, (ArrayList<ADInfoModelForShouCangList>) infoModelList);
		}
	}
}
