/*
 * Shows ClassModel entries as class_list_level1_item rows. Each row has a name, an icon taken by
 * position from a parallel resource-id array, and a check mark and background that mark one
 * selected row. The selected index lives in the adapter and is applied in getView, and
 * ClassViewHolder caches each row's views in the view tag.
 */
package com.velridor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.ClassModel;

import java.util.ArrayList;

public final class ClassListAdapter extends BaseAdapter {

	/**
	 * -1 selects no row, since positions start at 0.
	 */
	private int selectedPosition = -1;

	int[] icons;
	Context context;
	LayoutInflater inflater;
	int highlightColor;

	private ArrayList<ClassModel> classes;

	public ClassListAdapter(Context context, ArrayList<ClassModel> classes,
			int[] icons) {
		this.context = context;
		this.classes = classes;
		this.icons = icons;
		this.inflater = LayoutInflater.from(context);
		Resources res = context.getResources();
		// Background for rows that are not selected; the selected row is painted light gray
		// instead.
		int color = res.getColor(R.color.classlist_bg_color);
		highlightColor = color;
	}

	/**
	 * Only stores the index. Nothing is refreshed here, so visible rows keep their look until
	 * getView binds them again.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * Replaces the backing list without notifying observers.
	 */
	public void setClasses(ArrayList<ClassModel> classes) {
		this.classes = classes;
	}

	@Override
	public int getCount() {
		return classes.size();
	}

	@Override
	public Object getItem(int position) {
		return classes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ClassViewHolder holder;
		final View layout;

		final ClassModel model = classes.get(position);

		if (convertView == null) {
			layout = inflater.inflate(R.layout.class_list_level1_item, null);
			holder = new ClassViewHolder();
			holder.nameView = (TextView) layout
					.findViewById(R.id.class_list_level1_item_name);
			holder.iconView = (ImageView) layout
					.findViewById(R.id.class_list_level1_item_icon);
			holder.container = (LinearLayout) layout
					.findViewById(R.id.class_list_level1_item_container);
			holder.checkView = (ImageView) layout
					.findViewById(R.id.class_list_level1_check);
			layout.setTag(holder);
		} else {
			layout = convertView;
			holder = (ClassViewHolder) layout.getTag();
		}
		
		
		// Both branches set the check image and the color, so a recycled row never keeps the
		// selected look of the row it showed before.
		if (selectedPosition == position) {
			holder.checkView.setImageResource(R.drawable.zuji_check);
			holder.container.setBackgroundColor(Color.LTGRAY);
		} else {
			holder.checkView.setImageResource(R.drawable.zuji_uncheck);
			holder.container.setBackgroundColor(highlightColor);
		}

		holder.nameView.setText(model.getClassName());
		holder.nameView.setTextColor(Color.BLACK);

		// A null array, or a row past the array's end, gets resource 0. This clears any icon left
		// by a recycled row.
		if (icons != null && position < icons.length) {
			holder.iconView.setBackgroundResource(icons[position]);
		} else {
			holder.iconView.setBackgroundResource(0);
		}

		return layout;
	}

}
