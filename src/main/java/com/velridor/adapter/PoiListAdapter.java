/*
 * Shows PoiSearchModel results as poi_list_item rows with the result name. The list is set through
 * setPois, and each row's tag view carries its model.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.PoiSearchModel;

import java.util.List;

public final class PoiListAdapter extends BaseAdapter {

	PoiViewHolder holder;
	
	Context context;
	
	/**
	 * Null until setPois runs. getCount and getView dereference it, so it must be set before the
	 * list view asks for rows.
	 */
	List<PoiSearchModel> pois = null;
	
	int selectedPosition = 0;
	
	private LayoutInflater inflater;
	
	public PoiListAdapter(Context context){
		this.context = context;
	    this.inflater = LayoutInflater.from(context);
	}
	
	public void setPois(List<PoiSearchModel> pois) {
        this.pois = pois;
    }
	
	@Override
	public int getCount() {
		return pois.size();
	}

	@Override
	public Object getItem(int position) {
		return pois.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout;
		
		final PoiSearchModel model = pois.get(position);
		
		if(convertView == null){
			layout = inflater.inflate(R.layout.poi_list_item, null);
			holder = new PoiViewHolder(this);
			holder.nameView = (TextView)layout.findViewById(R.id.poi_list_item_name);
			holder.tagView = (TextView)layout.findViewById(R.id.poi_list_item_tag);
			layout.setTag(holder);
		}else{
			layout = convertView;
			holder = (PoiViewHolder)layout.getTag();
		}
		
		// The whole model is stored as the tag of tagView, so code holding that view can get the
		// PoiSearchModel back with getTag(). It is reset on every bind, so a recycled row points
		// at its current item.
		holder.tagView.setTag(model);
		holder.nameView.setText(model.getName());
		return layout;
	}

}
