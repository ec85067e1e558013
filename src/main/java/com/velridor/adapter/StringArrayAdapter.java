/*
 * Shows a plain String array as class_list_level2_item rows, with one row highlighted as selected.
 * The selected index is kept in the adapter and applied on each getView call, while
 * StringItemHolder caches the text view and container.
 */
package com.velridor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velridor.hsh.R;

public final class StringArrayAdapter extends BaseAdapter {

	/**
	 * -1 leaves every row unhighlighted.
	 */
	private int selectedPosition = -1;
	
	Context context;
	String[] items;
	LayoutInflater inflater;
	int highlightColor;
	
	public StringArrayAdapter(Context context,String[] objects){
	    this.context = context;
	    this.items = objects;
	    this.inflater = LayoutInflater.from(context);
	    Resources res = context.getResources();
	    int color = res.getColor(R.color.classlist_bg_color);
	    highlightColor = color;
	}
	
	/**
	 * Only stores the index. Rows already on screen keep their background until they are bound
	 * again.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		StringItemHolder holder;
		final View layout;
		
		if (convertView == null) { 
			layout = inflater.inflate(R.layout.class_list_level2_item,null);
			holder = new StringItemHolder();
			holder.textView = (TextView) layout.findViewById(R.id.class_list_level2_item_tv);
			holder.container= (LinearLayout) layout.findViewById(R.id.class_list_level2_item_container);
			layout.setTag(holder);
		} else {
			layout = convertView;
			holder = (StringItemHolder)layout.getTag();
		}

		// Both branches set the background, so a recycled row drops the highlight of the row it
		// showed before.
		if (selectedPosition == position) {
			holder.container.setBackgroundColor(Color.LTGRAY);
		} else {
			holder.container.setBackgroundColor(highlightColor);
		}
	
		String classname = items[position];
		holder.textView.setText(classname);
		holder.textView.setTextColor(Color.BLACK);
		
		return layout;
	}
	
}
