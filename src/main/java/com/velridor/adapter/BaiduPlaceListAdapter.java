/*
 * Shows place results, one BaiduPublicModel per row, in item_baidu_place rows whose three text
 * views are kept in a BaiduPlaceViewHolder tag. Each bind writes the name and the address. It then
 * parses the distance string as an integer and passes it to CommonUtils.formatDistance for
 * display.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.BaiduPublicModel;
import com.velridor.util.CommonUtils;

import java.util.ArrayList;

public final class BaiduPlaceListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<BaiduPublicModel> places;

	public BaiduPlaceListAdapter(Context context,
			ArrayList<BaiduPublicModel> places) {
		this.context = context;
		this.places = places;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for a row.
		return places == null ? 0 : places.size();
	}

	@Override
	public Object getItem(int position) {
		return places == null ? null : places.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaiduPlaceViewHolder holder;
		if (null == convertView) {
			holder = new BaiduPlaceViewHolder();
			convertView = inflater.inflate(R.layout.item_baidu_place, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.baidu_place_name);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.baidu_place_address);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.baidu_place_distance);
			convertView.setTag(holder);
		} else {
			holder = (BaiduPlaceViewHolder) convertView.getTag();
		}
		BaiduPublicModel baiduPublicModel = places.get(position);
		holder.nameView.setText(baiduPublicModel.getName());
		holder.addressView.setText(baiduPublicModel.getAddress());
		String distance = baiduPublicModel.getDistance();
		// Integer.parseInt throws NumberFormatException for a null, blank or fractional distance
		// such as "120.5". "350" becomes 350 before it is formatted.
		String formattedDistance = CommonUtils.formatDistance(Integer
				.parseInt(distance));
		holder.distanceView.setText(formattedDistance);
		return convertView;
	}


}
