/*
 * Applies a public-service search result (what == 1) to the CommList on the UI thread. It merges
 * the models into publicModels, sets the paging tag, and shows either the list or the empty image.
 * Every other code only dismisses the loading indicator and resets the header.
 */
package com.velridor.hsh.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velridor.hsh.R;
import com.velridor.model.BaiduPublicModel;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class CommListUpdateHandler extends Handler {

	final CommList list;

	CommListUpdateHandler(final CommList context) {
		list = context;
	}

	@Override
	public void handleMessage(final Message msg) {
		ToastUtil.dismissLoading();
		list.listView.resetHeader();
		if (msg.what == 1) {
			ArrayList<BaiduPublicModel> models = (ArrayList<BaiduPublicModel>) msg.obj;
			list.isLoading = false;
			if (models == null) {
				models = new ArrayList<BaiduPublicModel>();
			}
			// On a refresh (loading is true), a non-empty result replaces the items and clears
			// loading so that later pages append. An empty result keeps the old items.
			if (list.loading) {
				if (models.size() > 0) {
					list.loading = !list.loading;
					list.publicModels.clear();
				}
			}
			if (list.needReset) {
				list.needReset = false;
				list.publicModels.clear();
			}
			if (models != null) {
				list.publicModels.addAll(models);
				// Fewer than 10 results marks the last page. For example, 7 models set tag 3 and
				// show the finished text, while 10 set tag 1 so that scrolling loads more.
				if (models.size() < 10) {
					list.listView.setTag(3);
					list.headerProgress.setVisibility(View.GONE);
					list.headerText.setText(R.string.load_finish);
				} else {
					list.listView.setTag(1);
				}
			}
			if (list.publicModels.size() > 0) {
				list.publicAdapter.notifyDataSetChanged();
				list.imageView.setVisibility(View.GONE);
				list.listView.setVisibility(View.VISIBLE);
			} else {
				list.imageView.setVisibility(View.VISIBLE);
				list.listView.setVisibility(View.GONE);
			}
		}
	}

}
