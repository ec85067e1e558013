/*
 * Shows ZuJiModel footprints in item_footprint rows, with child views kept in a
 * FootprintViewHolder tag. Each bind writes the short name and an ISO date reformatted by
 * CommonUtils.formatIsoDate, then shows or hides the content block. It then sets the picture
 * indicator, rating bar and audio indicator from the picture string, the source type and the song
 * source. Every view whose visibility changes is set on each path, which keeps a recycled row from
 * showing another footprint's state.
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

import java.util.List;

public final class FootprintListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ZuJiModel> footprints = null;
	/**
	 * Each getView call reassigns this, so it refers to the last row bound, not to any particular
	 * row.
	 */
	FootprintViewHolder holder;

	public FootprintListAdapter(Context context, List<ZuJiModel> footprints) {
		inflater = LayoutInflater.from(context);
		this.footprints = footprints;
	}

	@Override
	public int getCount() {
		// footprints must be non-null; there is no empty fallback here.
		return footprints.size();
	}

	@Override
	public Object getItem(int position) {
		return footprints.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZuJiModel footprint = footprints.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_footprint, null);
			holder = new FootprintViewHolder();
			holder.shortNameView = (TextView) convertView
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
			holder = (FootprintViewHolder) convertView.getTag();
		}
		holder.shortNameView.setText(footprint.getShortName());
		String formattedDate = CommonUtils.formatIsoDate(footprint.getAddDate());
		holder.dateView.setText(formattedDate);
		String content = footprint.getContentStr();
		// Null and empty content both hide the text and its container, and since GONE takes no
		// space, a row without text collapses.
		if (content != null && !content.equals("")) {
			holder.contentView.setText(content);
			holder.contentView.setVisibility(View.VISIBLE); // a recycled row may have hidden them
			holder.contentContainer.setVisibility(View.VISIBLE);
		} else {
			holder.contentView.setVisibility(View.GONE);
			holder.contentContainer.setVisibility(View.GONE);
		}
		// Both indicators are reset to hidden first, and the checks below turn on only the ones
		// that apply.
		holder.imageView.setVisibility(View.GONE);
		holder.audioView.setVisibility(View.GONE);
		// A non-empty picture string shows the picture indicator.
		if (footprint.getPicStr() != null && !footprint.getPicStr().equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
		}
		// Source type 2 is the only one that shows the star rating.
		if (footprint.getFromTypeID() == 2) {
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.ratingBar.setRating(footprint.getStarLevel());
		} else {
			holder.ratingBar.setVisibility(View.GONE);
		}
		// A non-empty song source shows the audio indicator.
		if (footprint.getSongSrc() != null && !footprint.getSongSrc().equals("")) {
			holder.audioView.setVisibility(View.VISIBLE);
		} else {
			holder.audioView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
