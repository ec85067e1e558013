package com.velridor.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

public final class ListSelectPopup extends PopupWindow {

	public ListSelectPopup(Activity context, BaseAdapter adapter, AdapterView.OnItemClickListener clickListener) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(2130903151, null);

		MyListView scrollLayout = (MyListView) root.findViewById(2131362323);

		setContentView(root);
		// Fills the screen in both directions, so the 0x50 (about 31%) dim covers everything
		// behind the list.
		setWindowLayoutMode(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		setFocusable(true);
		setAnimationStyle(2131492884);
		setBackgroundDrawable(new ColorDrawable(0x50000000));

		// Item clicks go to clickListener, and nothing here dismisses the popup.
		scrollLayout.applyAdapter(adapter);
		scrollLayout.setOnItemClickListener(clickListener);
	}
}
