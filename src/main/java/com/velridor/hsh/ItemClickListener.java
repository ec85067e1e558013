/*
 * Opens a new detail screen for the tapped list entry, passing the entry under the key "tejia".
 */
package com.velridor.hsh;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.ADInfoModelForList;
import com.velridor.util.CommonUtils;

/**
 * listview中item点击事件
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDetial detail;

	ItemClickListener(ActivityDetial detail) {
		this.detail = detail;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ADInfoModelForList item = (ADInfoModelForList) parent
				.getItemAtPosition(position);
		// A position whose item is null opens nothing.
		if (item != null) {
			CommonUtils.openActivity(this.detail,
					ActivityDetial.class, "tejia", item);
		}
	}
}
