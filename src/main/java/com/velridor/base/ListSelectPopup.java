/*
 * Popup that shows the caller's adapter in one list and passes item clicks to the caller's
 * listener.
 */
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

import com.velridor.hsh.R;

public final class ListSelectPopup extends PopupWindow {

	public ListSelectPopup(Activity context, BaseAdapter adapter, AdapterView.OnItemClickListener clickListener) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.pop_single_list, null);

		MyListView scrollLayout = (MyListView) root.findViewById(R.id.pop_juli_listView);

		setContentView(root);
		// Size is set through the window layout mode rather than setWidth and setHeight, so the
		// window fills the screen both ways instead of wrapping its height.
		setWindowLayoutMode(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// A non-null background lets the window close on back press and outside touch, and the
		// translucent colour dims the screen.
		setBackgroundDrawable(new ColorDrawable(0x50000000));

		scrollLayout.applyAdapter(adapter);
		// Choosing an item does not dismiss the popup; the listener must do that.
		scrollLayout.setOnItemClickListener(clickListener);
	}
}
