/*
 * Opens CredditcardDetial for the credit card tapped in CreditcardList, passing the model under
 * the "xinyong" extra. A position that yields no item starts nothing.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velridor.model.CreditcardModel;

final class CreditcardItemClickListener implements AdapterView.OnItemClickListener {

	final CreditcardList list;

	CreditcardItemClickListener(final CreditcardList context) {
		list = context;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The parent is cast to ListView, so this listener may only be attached to a ListView.
		final ListView listView = (ListView) parent;
		final CreditcardModel model = (CreditcardModel) listView
				.getItemAtPosition(position);
		if (model != null) {
			Intent intent = new Intent(list, CredditcardDetial.class);
			intent.putExtra("xinyong", model);
			list.startActivity(intent);
		}
	}

}
