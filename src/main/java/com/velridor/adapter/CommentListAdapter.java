/*
 * Binds ZuJiModel comments into item_footprint rows and reuses views through a CommentViewHolder
 * kept as each row's tag. For each row it writes a nickname, a date formatted by
 * CommonUtils.formatIsoDate and the text. It then sets the visibility of the content block, the
 * rating bar and two indicators from the model's fields. Each of these visibilities is set on
 * every path, so a recycled row never keeps the state of the comment it showed before.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.ZuJiModel;
import com.velridor.util.CommonUtils;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<ZuJiModel> comments = null;
	/**
	 * Every getView call overwrites this shared field, so it only holds the holder of the last row
	 * bound.
	 */
	CommentViewHolder holder;

	public CommentListAdapter(Context context, ArrayList<ZuJiModel> comments) {
		inflater = LayoutInflater.from(context);
		this.comments = comments;
	}

	@Override
	public int getCount() {
		// The list must be non-null, because the constructor stores it without a check.
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The model is read before the view is prepared, so position must be below getCount.
		ZuJiModel comment = comments.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_footprint, null);
			holder = new CommentViewHolder();
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.footprint_address);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.footprint_date);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.footprint_content);
			holder.imageView = (TextView) convertView
					.findViewById(R.id.footprint_image);
			holder.audioView = (TextView) convertView
					.findViewById(R.id.footprint_audio);
			holder.contentContainer = convertView
					.findViewById(R.id.footprint_content_container);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.rating_bar);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		String nickname = comment.getUserNiChen();
		// A null or empty nickname falls back to a fixed anonymous label.
		if (nickname == null || nickname.equals("")) {
			nickname = "匿名";
		}
		holder.nicknameView.setText(nickname);
		String formattedDate = CommonUtils.formatIsoDate(comment.getAddDate());
		holder.dateView.setText(formattedDate);
		String content = comment.getContentStr();
		if (content != null && !content.equals("")) {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentContainer.setVisibility(View.VISIBLE);
			holder.contentView.setText(content);
		} else {
			holder.contentView.setVisibility(View.GONE);
			holder.contentContainer.setVisibility(View.GONE);
		}
		// Only source type 2 shows the rating bar with the star level; every other type hides it.
		if (comment.getFromTypeID() == 2) {
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.ratingBar.setRating(comment.getStarLevel());
		} else {
			holder.ratingBar.setVisibility(View.GONE);
		}
		holder.imageView.setVisibility(View.GONE);
		if (comment.getSongSrc() != null && !comment.getSongSrc().equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
		}
		if (comment.getPicStr() == null || comment.getPicStr().equals("")) {
			holder.audioView.setVisibility(View.GONE);
		} else {
			holder.audioView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
