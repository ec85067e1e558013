/*
 * Supplies rows for a list of MineHuiQuan items, each showing a state icon, a thumbnail, two names
 * and either a star rating or a comment button. getView inflates or reuses a row, caches its views
 * in a HuiQuanViewHolder and then binds the item. It attaches a CommentClickListener to the
 * comment button and a RowClickListener to the row container. The CommentClickListener reads the
 * comment listener set through setCommentListener.
 */
package com.velridor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.MineHuiQuan;
import com.velridor.util.ImageLoader;

import java.util.ArrayList;

public final class HuiQuanAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Resources resources;
	private ImageLoader imageLoader;
	private ArrayList<MineHuiQuan> items;
	
	private boolean roundedCorners = false;
	
	/**
	 * Left null, a tap on the comment button shows a toast instead of calling back.
	 */
	CommentListener commentListener = null;
	DetailListener detailListener = null;
	Context context;
	
	public HuiQuanAdapter(Context context, ArrayList<MineHuiQuan> items) {
		super();
		this.context = context;
		this.imageLoader = new ImageLoader(context);
		this.imageLoader.setThumbnailMode();
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.resources = context.getResources();
	}
	
	public void setCommentListener(CommentListener listener) {
		this.commentListener = listener;
	}
	
	public void setDetailListener(DetailListener listener) {
		this.detailListener = listener;
	}
	
	public void setItems(ArrayList<MineHuiQuan> items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, and getView skips binding when items is null.
		return (this.items == null) ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return (this.items == null) ? null : this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HuiQuanViewHolder holder;
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_huiquan_pinjia, null);
			holder = new HuiQuanViewHolder();
			
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.item_huiquan_state_src);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.item_huiquan_src);
			holder.busNameText = (TextView) convertView.findViewById(R.id.item_huiquan_buss_name);
			holder.dNameText = (TextView) convertView.findViewById(R.id.item_huiquan_ac_name);
			holder.commentText = (TextView) convertView.findViewById(R.id.item_huiquan_pingjia_btn);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.item_huiquan_ratingBar);
			holder.extraText = (TextView) convertView.findViewById(R.id.item_right_txt);
			holder.containerView = (RelativeLayout) convertView.findViewById(R.id.item_right);
			
			convertView.setTag(holder);
		} else {
			holder = (HuiQuanViewHolder) convertView.getTag();
		}
		
		if (this.items != null) {
			MineHuiQuan item = this.items.get(position);
			
			// State 1 shows no_use, 2 shows already_use, and 3, 4 and every other value show
			// already_time.
			switch (item.getUDSateID()) {
			case 1:
				holder.stateIcon.setImageDrawable(resources.getDrawable(R.drawable.no_use));
				break;
			case 2:
				holder.stateIcon.setImageDrawable(resources.getDrawable(R.drawable.already_use));
				break;
			case 3:
			case 4:
				holder.stateIcon.setImageDrawable(resources.getDrawable(R.drawable.already_time));
				break;
			default:
				holder.stateIcon.setImageDrawable(resources.getDrawable(R.drawable.already_time));
				break;
			}
			
			String picStr = item.getPicStr();
			String imageUrl = "http://images.example/" + picStr;
			// A null or empty picture clears the thumbnail so a recycled row does not keep the
			// previous image; roundedCorners picks the flag passed to the loader.
			if(picStr != null && !picStr.equals("")) {
				if (!this.roundedCorners) {
					this.imageLoader.displayImage(imageUrl, holder.thumbView, false);
				} else {
					this.imageLoader.displayImage(imageUrl, holder.thumbView, true);
				}
			} else {
				holder.thumbView.setImageDrawable(null);
			}
			
			holder.busNameText.setText(item.getBusName());
			holder.dNameText.setText(item.getDName());
			
			// Rated items show their star level and hide the comment button. Unrated items show
			// the button only in state 2, tagged with the item's DID and wired to a listener for
			// this item.
			if (item.isRatings()) {
				holder.commentText.setVisibility(View.GONE);
				holder.ratingBar.setVisibility(View.VISIBLE);
				holder.ratingBar.setRating(item.getStarLevel());
			} else {
				if (item.getUDSateID() == 2) {
					holder.commentText.setVisibility(View.VISIBLE);
					holder.commentText.setText("评　价");
					holder.commentText.setTag(item.getDID());
					holder.commentText.setOnClickListener(new CommentClickListener(this, item));
				} else {
					holder.commentText.setVisibility(View.GONE);
				}
				holder.ratingBar.setVisibility(View.GONE);
			}
			
			// A fresh listener on every bind carries the current position and holder, so reused
			// rows never report an old position.
			holder.containerView.setOnClickListener(new RowClickListener(this, position, holder));
		}
		
		return convertView;
	}

}
