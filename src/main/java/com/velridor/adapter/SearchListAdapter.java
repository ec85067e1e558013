/*
 * Shows SearchModel entries in item_search_history rows and keeps the title, count, date and state
 * icon views in a SearchViewHolder tag. Each bind writes the title, cuts the expiry date at its
 * first 'T' and the count at its first '.', and picks a state icon from the state id.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.SearchModel;

import java.util.ArrayList;

public final class SearchListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<SearchModel> searchModels;
	/**
	 * Each getView call overwrites this, so it only refers to the last bound row.
	 */
	SearchViewHolder holder;

	public SearchListAdapter(Context context, ArrayList<SearchModel> searchModels) {
		this.context = context;
		this.searchModels = searchModels;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return searchModels.size();
	}

	@Override
	public Object getItem(int position) {
		return searchModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchModel searchModel = searchModels.get(position);
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_search_history, null);
			holder = new SearchViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.search_title);
			holder.countView = (TextView) convertView
					.findViewById(R.id.search_xf_count);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.search_over_date);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.search_statel_id);
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}
		holder.titleView.setText(searchModel.getTJTitle());
		String xfCount = searchModel.getXFCount();
		String overDate = searchModel.getOverDate();
		if (overDate != null) {
			// Only the part before the first 'T' is kept, so "YYYY-MM-DDThh:mm:ss" shows
			// "YYYY-MM-DD". A date with no 'T' makes indexOf return -1, and substring then throws
			// StringIndexOutOfBoundsException.
			String str = overDate.substring(0, overDate.indexOf("T"));
			holder.dateView.setText("有效期至: " + str);
		}
		if (xfCount != null) {
			// The count is cut before its first '.', so "12.0" shows as 12. A count with no '.'
			// makes indexOf return -1, and substring then throws.
			String str = xfCount.substring(0, xfCount.indexOf("."));
			holder.countView.setText("消费人数: " + str + " 位");
		}
		// State 2 shows finished, 1 sold out and 3 closed. Any other state clears the icon.
		if (searchModel.getStateid() == 2) {
			holder.iconView.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.ic_list_icon_finished));
		} else if (searchModel.getStateid() == 1) {
			holder.iconView.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.ic_list_icon_sell_out));
		} else if (searchModel.getStateid() == 3) {
			holder.iconView.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.ic_list_icon_close));
		} else {
			holder.iconView.setImageDrawable(null);
		}
		return convertView;
	}

}
