/*
 * Displays NotifactionModel entries as rows with a title, a formatted time and an icon showing
 * whether the notification was read. The list is supplied through setNotifications instead of the
 * constructor, and NotificationHolder caches each row's views in the view tag.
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
import com.velridor.model.NotifactionModel;
import com.velridor.util.CommonUtils;

import java.util.List;

public final class NotificationAdapter extends BaseAdapter {

	NotificationHolder holder;
	
	private Context context;
	
	/**
	 * Stays null until setNotifications is called. getCount dereferences it, so the list must be
	 * set before the adapter is attached to a list view.
	 */
	private List<NotifactionModel> notifications = null;
	
	private LayoutInflater inflater;
	
	public NotificationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
	
	/**
	 * Only swaps the reference; no data-change notification is sent here.
	 */
	public void setNotifications(List<NotifactionModel> notifications) {
        this.notifications = notifications;
    }
	
	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return getCount() > 0 ?  notifications.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout;
		
		final NotifactionModel model = notifications.get(position);
		
		if(convertView == null){
			layout = inflater.inflate(R.layout.notification_list_item, null);
			holder = new NotificationHolder(this);
			holder.titleView = (TextView)layout.findViewById(R.id.notification_list_item_title);
			holder.timeView = (TextView)layout.findViewById(R.id.notification_list_item_time);
			holder.iconView = (ImageView)layout.findViewById(R.id.notification_list_item_icon);
			layout.setTag(holder);
		}else{
			layout = convertView;
			holder = (NotificationHolder)layout.getTag();
		}
		
		holder.titleView.setText(model.getTitleStr());
		holder.timeView.setText(CommonUtils.formatIsoDate(model.getAddTime()));
		
		// The read icon is chosen only when isIsRead() equals "true"; any other value gets the
		// unread icon.
		if(model.isIsRead().equals("true")){
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.notification_existing_read_enable));
		}else{
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.notification_existing_enable));
		}
		
		return layout;
	}

}
