/*
 * Lists MKTransitRoutePlan results from the map SDK in item_route_plan rows, with views kept in a
 * RoutePlanViewHolder tag. Plans are handed in through setRoutePlans, which must run before the
 * list reads the count. Each row shows the plan's content with every underscore turned into an
 * arrow. A second line joins CommonUtils.formatDuration of the time with formatDistance of the
 * distance.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.velridor.hsh.R;
import com.velridor.util.CommonUtils;

import java.util.List;

public final class RoutePlanListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<MKTransitRoutePlan> routePlans = null;
	RoutePlanViewHolder holder;

	public RoutePlanListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public final void setRoutePlans(List<MKTransitRoutePlan> routePlans) {
		this.routePlans = routePlans;
	}

	@Override
	public int getCount() {
		return routePlans.size();
	}

	@Override
	public Object getItem(int position) {
		return routePlans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MKTransitRoutePlan routePlan = routePlans.get(position);
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_route_plan, null);
			holder = new RoutePlanViewHolder(this);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.route_content);
			holder.timeDistanceView = (TextView) convertView
					.findViewById(R.id.route_time_distance);
			convertView.setTag(holder);
		} else {
			holder = (RoutePlanViewHolder) convertView.getTag();
		}
		String formattedTime = CommonUtils.formatDuration(routePlan.getTime());
		String formattedDistance = CommonUtils.formatDistance(routePlan
				.getDistance());
		// For example, a content of "A_B_C" is shown as "A->B->C".
		String content = routePlan.getContent().replace("_", "->");
		holder.contentView.setText(content);
		// Time and distance share one view, joined by a slash.
		holder.timeDistanceView.setText(formattedTime + "/"
				+ formattedDistance);
		return convertView;
	}

}
