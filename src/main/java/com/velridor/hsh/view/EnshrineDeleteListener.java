/*
 * Turns a remove request for a favourites row into a delete condition and hands it, with the
 * position, to EnshrineActivityList.deleteFavorite. The condition carries the current user ID, the
 * list's imei and the row's DID.
 */
package com.velridor.hsh.view;

import com.velridor.adapter.OnItemRemoveListener;
import com.velridor.model.ADInfoModelForShouCangList;
import com.velridor.model.DelShouCangDiscountActivityCondition;

final class EnshrineDeleteListener implements OnItemRemoveListener {

	final EnshrineActivityList list;

	EnshrineDeleteListener(final EnshrineActivityList list) {
		this.list = list;
	}

	@Override
	public void onRemove(final int position) {
		// position is used directly as an index into dataList.
		final ADInfoModelForShouCangList model = (ADInfoModelForShouCangList) list.dataList.get(position);
		final DelShouCangDiscountActivityCondition con = 
				new DelShouCangDiscountActivityCondition();
		con.UserID = EnshrineActivityList.currentUserId(list);
		con.IMIE = list.imei;
		con.DID = model.DID;
		EnshrineActivityList.deleteFavorite(list, con, position);
	}

}
