/*
 * Lists ReplyModel entries as reply_list_item rows showing author, recipient, date and text. The
 * userId given at construction lets rows show a fixed self label in place of the current user's
 * name. getCount and getItem treat a null replies list as empty.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.ReplyModel;
import com.velridor.model.ZuJiModel;

import java.util.ArrayList;

public final class ReplyListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ReplyModel> replies;
	private ZuJiModel trace;
	private int userId;

	public ReplyListAdapter(
			Context context,
			ArrayList<ReplyModel> replies, ZuJiModel trace,int userId) {
		this.replies = replies;
		this.trace = trace;
		inflater = LayoutInflater.from(context);
		this.userId = userId;
		this.context = context;
	}

	@Override
	public int getCount() {
		return replies == null ? 0 : replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies == null ? null : replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder holder;
		View layout;

		if (convertView == null) {
			layout = inflater.inflate(R.layout.reply_list_item, null);
			holder = new ReplyViewHolder();
			holder.nameView = (TextView) layout.findViewById(R.id.reply_list_item_name);
			holder.replyToView = (TextView) layout.findViewById(R.id.reply_list_item_reply_to);
			holder.timeView = (TextView) layout.findViewById(R.id.reply_list_item_time);
			holder.contentView = (TextView) layout.findViewById(R.id.reply_list_item_content);
			layout.setTag(holder);
		} else {
			layout = convertView;
			holder = (ReplyViewHolder) layout.getTag();
		}

		ReplyModel reply = replies.get(position);

		// The author type must be 1 and the author id must equal userId. A matching id with
		// another type still shows the stored name.
		if (reply.getRepUserTypeID() == 1 && this.userId == reply.getRepUID()) {
			holder.nameView.setText("我");
		} else {
			holder.nameView.setText(reply.getRepUserName());
		}
		
		// The same rule is applied to the recipient, using the recipient's type and id.
		if (reply.getToUserTypeID() == 1 && reply.getToUserID() == userId) {
			holder.replyToView.setText("回复   " + "我");
		} else {
			holder.replyToView.setText("回复   " + reply.getToUserName());
		}

		// Keeps the text before the first "T", then the text before the first space. A timestamp
		// using either separator therefore shows only its date part.
		String datetime = reply.getRepDataTime().split("T")[0];
		datetime = datetime.split(" ")[0];
		holder.timeView.setText(datetime);

		holder.contentView.setText(reply.getRepContent());

		return layout;
	}

}
