/*
 * Lists ClassModel entries by class name in item_filter_group rows and keeps the name view in a
 * SubClassViewHolder tag. The inflater comes from the context's layout inflater system service.
 */
package com.velridor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.ClassModel;

import java.util.ArrayList;

public final class SubClassListAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	private ArrayList<ClassModel> classModels;

	public SubClassListAdapter(Context context, ArrayList<ClassModel> classModels) {
		this.context = context;
		this.classModels = classModels;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// classModels must be non-null here; only getItem checks for null.
		return classModels.size();
	}

	@Override
	public Object getItem(int position) {
		return classModels == null ? null : classModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassModel classModel = classModels.get(position);
		SubClassViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_filter_group, null);
			holder = new SubClassViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.filter_group_name);
			convertView.setTag(holder);
		} else {
			holder = (SubClassViewHolder) convertView.getTag();
		}
		holder.nameView.setText(classModel.getClassName());
		// The color is set on every bind, so every row, new or recycled, shows black text.
		holder.nameView.setTextColor(Color.BLACK);
		return convertView;
	}
}
