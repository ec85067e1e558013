/*
 * Applies a search result to the InfoListActivity's list on the handler's thread. Every message
 * ends the loading state, closes the loading toast and resets the list header, but only messages
 * with what 1 carry an OutPutParamer to parse. hasFilter and loading decide whether the old rows
 * are cleared before the new page is appended. The page size sets the list view's paging tag,
 * which InfoListScrollListener reads.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.OutPutParamer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class InfoListHandler extends Handler
{
	final InfoListActivity activity;

	InfoListHandler(final InfoListActivity infoListActivity)
	{
		this.activity = infoListActivity;
	}

	@Override
	public final void handleMessage(final Message paramMessage)
	{
		this.activity.isLoading = false;
		ToastUtil.dismissLoading();
		this.activity.listView.resetHeader();
		// InfoListSearchThread sends what -1 with an exception, and that changes nothing beyond
		// the reset above.
		if (paramMessage.what == 1)
		{
			OutPutParamer outPutParamer = (OutPutParamer) paramMessage.obj;
			String encryList = outPutParamer.getEncryList();
			ArrayList<ADInfoModelForList> list = (ArrayList<ADInfoModelForList>) InfoListActivity.gson.fromJson(encryList,new InfoListTypeToken(this).getType());
			// After a filter change the old rows go even when the new page is empty, so an area
			// with no items shows the empty image.
			if (this.activity.hasFilter)
			{
				this.activity.dataList.clear();
				this.activity.hasFilter = false;
			}
			// A fresh load (loading true) replaces the rows only when the new page has items; a
			// paged load appends to them.
			if ((this.activity.loading) && (list != null) && (list.size() > 0))
			{
				this.activity.dataList.clear();
			}
			if (list != null)
			{
				this.activity.dataList.addAll(list);
			}
			if (this.activity.dataList.size() > 0)
			{
				// A full page (10 items) means more may follow
				if ((list != null) && (list.size() >= 10))
				{
					// Ten items give tag 1, so a scroll to the end asks for more; seven give tag 3
					// and the no-more label.
					this.activity.listView.setTag(1);
				}
				else
				{
					this.activity.listView.setTag(3);
					this.activity.headerProgress.setVisibility(View.GONE);
					this.activity.headerText.setText(R.string.pull_to_refresh_no_more_label);
				}
				this.activity.emptyImage.setVisibility(View.GONE);
				this.activity.listView.setVisibility(View.VISIBLE);
				this.activity.adapter.notifyDataSetChanged();
			}
			else
			{
				// With no rows at all, the empty image replaces the list.
				this.activity.emptyImage.setVisibility(View.VISIBLE);
				this.activity.listView.setVisibility(View.GONE);
			}
		}
	}
}
