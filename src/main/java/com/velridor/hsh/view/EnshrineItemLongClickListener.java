/*
 * Deletes a favorite on a long press. The request condition holds the current user, the device
 * imei and the item's DID. The row's position is passed along so the row can be matched in the
 * data list.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.ADInfoModelForShouCangList;
import com.velridor.model.DelShouCangDiscountActivityCondition;

final class EnshrineItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final EnshrineActivityList activity;

	EnshrineItemLongClickListener(final EnshrineActivityList enshrineActivityList)
	{
		this.activity = enshrineActivityList;
	}

	@Override
	public final boolean onItemLongClick(final AdapterView<?> paramAdapterView, final View paramView,
			final int paramInt, final long paramLong)
	{
		if (paramAdapterView.getItemAtPosition(paramInt) != null
				&& (ADInfoModelForShouCangList) paramAdapterView.getItemAtPosition(paramInt) != null)
		{
			DelShouCangDiscountActivityCondition discountActivityCondition = new DelShouCangDiscountActivityCondition();
			// The user id comes from the activity's currentUserId helper, and the IMIE field is
			// filled from the activity's imei.
			discountActivityCondition.UserID = EnshrineActivityList.currentUserId(this.activity);
			discountActivityCondition.IMIE = this.activity.imei;
			discountActivityCondition.DID = ((ADInfoModelForShouCangList) paramAdapterView
					.getItemAtPosition(paramInt)).DID;
			// Subtracting the ListView's header count turns the adapter position into the dataList
			// index; with one header, position 3 becomes index 2.
			EnshrineActivityList.deleteFavorite(this.activity, discountActivityCondition,
					paramInt - ((android.widget.ListView) paramAdapterView).getHeaderViewsCount()); // index in dataList
			// Returning true consumes the long press, so Android delivers no item click for the
			// same touch.
			return true;
		}

		// A row with no item leaves the event unconsumed.
		return false;
	}
}
