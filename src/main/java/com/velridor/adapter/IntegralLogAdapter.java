/*
 * Lists IntegralLogsRModel records as one line of text each, using the integral_log_item layout.
 * The pointType given at construction chooses which value each line shows.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.IntegralLogsRModel;

import java.util.List;

public final class IntegralLogAdapter extends BaseAdapter {
	
	private List<IntegralLogsRModel> logs;
	
	private IntegralLogHolder holder;
	
	private LayoutInflater inflater;
	
	private int pointType;

	public IntegralLogAdapter(Context context,List<IntegralLogsRModel> logs,int pointType){
		this.logs = logs;
		this.pointType = pointType;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// Same as logs.size(); an empty list gives 0.
		return logs.size() > 0 ? logs.size() : 0 ;
	}

	@Override
	public Object getItem(int position) {
		// Returns null on an empty list. Otherwise an out-of-range position throws from the list.
		return getCount() > 0 ? logs.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final IntegralLogsRModel model = logs.get(position);
		
		final View layout;
		if(convertView == null){
			layout = inflater.inflate(R.layout.integral_log_item, null);
			holder = new IntegralLogHolder(this);
			holder.textView = (TextView)layout.findViewById(R.id.integral_log_item_text);
			layout.setTag(holder);
		}else{
			layout = convertView;
			holder = (IntegralLogHolder)layout.getTag();
		}
		
		// pointType 1 shows PointValue with its unit. Any other number, for example 2, shows
		// CoinValue with the other unit. Both forms read AddDate, OpearTypeStr, value, unit.
		if(this.pointType == 1){
			holder.textView.setText(model.AddDate+ "通过"+ model.OpearTypeStr + "获取  " + model.PointValue + "积分"  );
		}else{
			holder.textView.setText(model.AddDate+ "通过"+ model.OpearTypeStr + "获取  " + model.CoinValue + "惠豆"  );
		}
		
		return layout;
	}

}
