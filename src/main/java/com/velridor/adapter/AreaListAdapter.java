/*
 * Feeds a list view with one row per AreaModel, inflating item_area rows and keeping their child
 * views in an AreaViewHolder stored as the row's tag. A caller marks one row with
 * setSelectedPosition. getView then gives that row the checked icon and a light gray background,
 * and gives every other row the unchecked icon and the white default color. The setter only stores
 * the index, so a new selection shows once the rows are rebuilt.
 */
package com.velridor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.AreaModel;

import java.util.List;

public final class AreaListAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	/**
	 * -1 matches no position, so every row starts unchecked.
	 */
	private int selectedPosition = -1;
	int defaultColor;
	private List<AreaModel> areas;
	int[] backgroundResIds;

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public AreaListAdapter(Context context, List<AreaModel> areaModels) {
		this.context = context;
		areas = areaModels;
		backgroundResIds = null;
		inflater = LayoutInflater.from(this.context);
		defaultColor = context.getResources().getColor(R.color.white);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return areas == null ? 0 : areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas == null ? null : areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaModel areaModel = areas.get(position);
		AreaViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_area, null);
			holder = new AreaViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.area_name);
			holder.backgroundView = (ImageView) convertView
					.findViewById(R.id.area_bg);
			holder.containerView = (LinearLayout) convertView
					.findViewById(R.id.area_container);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.orange_check);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}
		if (selectedPosition == position) {
			holder.checkIcon
					.setImageResource(R.drawable.ic_footer_icon_checked);
			holder.containerView.setBackgroundColor(Color.LTGRAY);
		} else {
			holder.checkIcon
					.setImageResource(R.drawable.ic_footer_icon_uncheck);
			holder.containerView.setBackgroundColor(defaultColor);
		}
		holder.nameView.setText(areaModel.getAreaName());
		holder.nameView.setTextColor(Color.BLACK);
		// With no background table, the background is cleared and so is the check icon set above,
		// so the selection then shows only through the container color.
		if (backgroundResIds == null) {
			holder.backgroundView.setBackgroundResource(0);
			holder.checkIcon.setImageResource(0);
		} else {
			// Otherwise the table is indexed by position and needs at least getCount entries.
			holder.backgroundView
					.setBackgroundResource(backgroundResIds[position]);
		}

		return convertView;
	}
}
