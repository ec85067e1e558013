/*
 * Lists MKRoutePlan results for driving or walking as numbered rows, reusing the
 * transit_plan_list_item layout. Each row shows a step label built from the travel mode and
 * distance, plus a second line with duration and distance, both formatted by CommonUtils.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKRoutePlan;
import com.velridor.hsh.R;
import com.velridor.util.CommonUtils;

import java.util.List;

/*
 * 
 * 驾车、步行路线列表视图适配器
 * 
 */
public final class RoutePlanAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<MKRoutePlan> plans = null;
	/**
	 * Compared with "dri" and "walk" in getView; any other mode leaves the step line blank.
	 */
	private String travelMode;

	public RoutePlanAdapter(Context context, List<MKRoutePlan> plans,
			String travelMode) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.plans = plans;
		this.travelMode = travelMode;
	}

	@Override
	public int getCount() {
		return plans == null ? 0 : plans.size();
	}

	@Override
	public Object getItem(int position) {
		return plans == null ? null : plans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoutePlanHolder holder;
		View layout;
		MKRoutePlan plan = plans.get(position);

		if (convertView == null) {
			layout = inflater.inflate(R.layout.transit_plan_list_item, null);
			holder = new RoutePlanHolder();
			holder.stepView = (TextView) layout
					.findViewById(R.id.transit_plan_list_item_step);
			// This holder field is bound to the layout's duration view and receives
			// "duration/distance".
			holder.distanceView = (TextView) layout
					.findViewById(R.id.transit_plan_list_item_duration);
			layout.setTag(holder);
		} else {
			layout = convertView;
			holder = (RoutePlanHolder) layout.getTag();
		}

		String duration = CommonUtils.formatDuration(plan.getTime());
		String distance = CommonUtils.formatDistance(plan.getDistance());
	
		String stepContent = "";

		// Numbering starts at 1. For example, position 0 in "walk" mode gives "1.  " followed by
		// the walking label and the formatted distance.
		if (travelMode.equals("dri")) {
			stepContent = String.valueOf(position + 1) +  ".  驾车距离" + distance;
		} else if (travelMode.equals("walk")) {
			stepContent = String.valueOf(position + 1) + ".  步行距离" + distance;
		}

		holder.stepView.setText(stepContent);
		holder.distanceView.setText(duration+"/"+distance);

		return layout;
	}

}
