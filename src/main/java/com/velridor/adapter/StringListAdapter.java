/*
 * Shows plain strings, one per item_prior_suggestion row, and keeps the row's single text view in
 * a StringViewHolder tag. The list is set with setItems after construction and must be set before
 * the count is read, because getCount has no null fallback.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velridor.hsh.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> items = null;
	StringViewHolder holder;

	public StringListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public final void setItems(List<String> items) {
		// The reference is stored as given, so later changes to that list change what the rows
		// show once they are rebound.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String str = items.get(position);
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_prior_suggestion, null);
			holder = new StringViewHolder(this);
			holder.textView = (TextView) convertView
					.findViewById(R.id.prior_text);
			convertView.setTag(holder);
		} else {
			holder = (StringViewHolder) convertView.getTag();
		}
		holder.textView.setText(str);
		return convertView;
	}

}
