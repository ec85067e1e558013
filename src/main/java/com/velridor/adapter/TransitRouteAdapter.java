/*
 * Lists MKTransitRoutePlan results as numbered transit_plan_list_item rows, one per plan. Each row
 * shows the plan's content as a step line, and its time and distance, formatted by CommonUtils, as
 * "duration/distance". A null plan list counts as empty.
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

public final class TransitRouteAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<MKTransitRoutePlan> plans = null;

	public TransitRouteAdapter(Context context, List<MKTransitRoutePlan> plans) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.plans = plans;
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

		TransitRouteHolder holder;
		final View layout;

		final MKTransitRoutePlan plan = plans.get(position);

		if (convertView == null) {
			layout = inflater.inflate(R.layout.transit_plan_list_item, null);
			holder = new TransitRouteHolder(this);
			holder.stepView = (TextView) layout
					.findViewById(R.id.transit_plan_list_item_step);
			holder.durationView = (TextView) layout
					.findViewById(R.id.transit_plan_list_item_duration);
			layout.setTag(holder);
		} else {
			layout = convertView;
			holder = (TransitRouteHolder) layout.getTag();
		}
		
		String duration = CommonUtils.formatDuration(plan.getTime());
		String distance = CommonUtils.formatDistance(plan.getDistance());
		
		String content = plan.getContent();
		// Numbering starts at 1 and each "_" in the content becomes "->". For example, content
		// "A_B_C" at position 0 becomes "1.  A->B->C".
		String stepContent = String.valueOf(position + 1) + ".  " + content;
		stepContent = stepContent.replace("_", "->");

		holder.stepView.setText(stepContent);
		holder.durationView.setText(duration+"/"+distance);

		return layout;
	}

}
