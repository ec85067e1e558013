/*
 * Popup that shows an AreaListAdapter in one list, with a given position marked as selected, and
 * passes item clicks to the caller's listener. The inflated layout holds two lists; the second is
 * hidden, so only the first shows.
 */
package com.velridor.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.velridor.adapter.AreaListAdapter;
import com.velridor.hsh.R;

/**
 * DropdownListView
 * 
 */
public final class DropdownListPopup extends PopupWindow {

	/**
	 * Package-visible handle on the one list that is shown.
	 */
	MyListView listView;

	public DropdownListPopup(final Activity context, AreaListAdapter adapter, int selected,
			AdapterView.OnItemClickListener clickListener) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.double_list_select, null);

		listView = (MyListView) root.findViewById(R.id.sel_parLlistView);

		MyListView amapListView = (MyListView) root.findViewById(R.id.sel_subListView);
		// The layout's second list is hidden, leaving a single column.
		amapListView.setVisibility(View.GONE);

		setContentView(root);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// A lighter translucent background than the menu popups; being non-null, it also lets the
		// window close on outside touch and back press.
		setBackgroundDrawable(new ColorDrawable(0x50000000));
		// The selection is set before the adapter is attached, so the first layout already shows
		// it.
		adapter.setSelectedPosition(selected);
		listView.applyAdapter(adapter);

		// Picking an item does not close the popup on its own; the listener must call dismiss.
		listView.setOnItemClickListener(clickListener);
	}
}
