package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

/**
 * Applies a business search result (what == 1) to the list. Other codes end the loading
 * indicator and the refresh, and release a pending next-page load.
 */
final class CommListHandler extends Handler {
	final CommList list;

	CommListHandler(final CommList context) {
		list = context;
	}

	@Override
	public void handleMessage(final Message msg) {
		ToastUtil.dismissLoading();
		list.listView.resetHeader();
		// A failed next-page load is released so scrolling can start another.
		if (msg.what != 1 && Integer.valueOf(2).equals(list.listView.getTag())) {
			list.listView.setTag(1);
			list.pageIndex--;
		}
		if (msg.what == 1) {
			ArrayList<CommModel> models = (ArrayList<CommModel>) msg.obj;
			list.isLoading = false;
			if (models == null) {
				models = new ArrayList<CommModel>();
			}
			// During a refresh, old items are dropped only if the new page has items, so an empty
			// reply keeps the current list.
			if (list.loading) {
				if (models.size() > 0) {
					list.commList.clear();
				}
			}
			if (list.needReset) {
				list.needReset = false;
				list.commList.clear();
			}
			if (models.size() > 0) {
				list.commList.addAll(models);
			}
			if (list.commList.size() > 0) {
				// A page of fewer than 10 items marks the list fully loaded (tag 3). A full page
				// leaves more to load (tag 1).
				if (models.size() < 10) {
					list.listView.setTag(3);
					list.headerText.setText(R.string.load_finish);
					list.headerProgress.setVisibility(View.GONE);
				} else {
					list.listView.setTag(1);
				}
				list.imageView.setVisibility(View.GONE);
				list.listView.setVisibility(View.VISIBLE);
				list.listAdapter.notifyDataSetChanged();
			} else {
				list.imageView.setVisibility(View.VISIBLE);
				list.listView.setVisibility(View.GONE);
			}
		}
	}
}
