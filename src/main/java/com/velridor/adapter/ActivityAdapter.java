/*
 * Binds deal rows to recycled list-item views. getView inflates the layout only when no view is
 * handed in, keeps its child views in an ActivityViewHolder stored as the view's tag, and refills
 * every field from the item at that position on each call. The price falls back to the type value
 * when it is zero or null, and the original price gets a strikethrough. The distance column is
 * shown only while orderBy equals the distance order, measured from AppState's current location;
 * setOrderBy redraws the rows.
 */
package com.velridor.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.utils.DistanceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageOptionsFactory;

import java.util.ArrayList;

/**
 * Deal rows (activity_list_item): picture, merchant, price or type value with the struck original
 * price, deal name and download count. When the list is ordered by distance (order 1) the row also
 * shows the distance from the current location.
 */
public final class ActivityAdapter extends BaseAdapter {

	/**
	 * Compared with orderBy, which holds the list's order enum value.
	 */
	private static final int ORDER_BY_DISTANCE = 1;

	private final ArrayList<ADInfoModelForList> activities;
	private final LayoutInflater inflater;
	private final DisplayImageOptions options = ImageOptionsFactory.createDefaultOptions();
	/**
	 * Starts at 0, so the distance column stays hidden until setOrderBy passes 1.
	 */
	private int orderBy;

	public ActivityAdapter(Context context, ArrayList<ADInfoModelForList> activities) {
		this.activities = activities;
		this.inflater = LayoutInflater.from(context);
	}

	/** The list's ADSearchCondition.OrderByEnum. */
	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
		// Rebinds the visible rows so the distance column appears or disappears at once.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView read the list without a null check and
		// rely on the list only asking for positions below this count.
		return activities == null ? 0 : activities.size();
	}

	@Override
	public Object getItem(int position) {
		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivityViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_list_item, null);
			holder = new ActivityViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.tejia_title_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.tejia_scaner);
			holder.sideImageView = (ImageView) convertView.findViewById(R.id.tejia_no_order);
			holder.priceText = (TextView) convertView.findViewById(R.id.tejia_dazhe);
			holder.originalPriceText = (TextView) convertView.findViewById(R.id.former_price);
			holder.titleText = (TextView) convertView.findViewById(R.id.titsub);
			holder.countText = (TextView) convertView.findViewById(R.id.downPerson);
			holder.distanceText = (TextView) convertView.findViewById(R.id.youhui_text);
			convertView.setTag(holder);
		} else {
			holder = (ActivityViewHolder) convertView.getTag();
		}
		ADInfoModelForList item = activities.get(position);

		holder.nameText.setText(item.ComName);
		// Concatenating a null price gives "null元", which fails the zero test, so the null check
		// after it is what catches a missing price.
		String price = item.DiscountPrice + "元";
		String original = item.OriginalCost + "元";
		// A zero price shows the type value (e.g. a discount rate) and no original price.
		if ("0元".equals(price) || item.DiscountPrice == null) {
			holder.priceText.setText(item.DTypeValueStr);
			holder.originalPriceText.setText("");
		} else {
			holder.priceText.setText(price);
			// The original price follows the same rule: when it prints as zero or is null, the
			// field is cleared, and no strikethrough is made.
			if ("0元".equals(original) || item.OriginalCost == null) {
				holder.originalPriceText.setText("");
			} else {
				SpannableString struck = new SpannableString(original);
				// The span covers the whole string, suffix included, e.g. "58元" is struck through
				// from index 0 to 3.
				struck.setSpan(new StrikethroughSpan(), 0, original.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.originalPriceText.setText(struck);
			}
		}
		holder.titleText.setText(item.DName);
		// A count of 0 clears the text instead of showing "0人"; the text must be set in both cases
		// because a recycled view still holds the last row's value.
		holder.countText.setText(item.DownCount == 0 ? "" : item.DownCount + "人");
		// The side icon is shown only for deals that need no appointment.
		holder.sideImageView.setVisibility(item.NeedAppointment ? View.GONE : View.VISIBLE);

		// Visibility is set in both branches because a recycled view keeps whatever visibility its
		// last row left.
		if (orderBy == ORDER_BY_DISTANCE) {
			holder.distanceText.setVisibility(View.VISIBLE);
			holder.distanceText.setText(distanceTo(item));
		} else {
			holder.distanceText.setVisibility(View.GONE);
		}

		// With no small banner path, any pending load for this view is cancelled first, so a
		// request started for a recycled row cannot replace the placeholder later.
		if (item.BannerSrcSamll != null && !item.BannerSrcSamll.equals("")) {
			ImageLoader.getInstance().displayImage("http://images.example/" + item.BannerSrcSamll,
					holder.imageView, options);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageResource(R.drawable.placeholder);
		}
		return convertView;
	}

	/** Distance from the current location, or "正在获取" while either point is unknown. */
	private static String distanceTo(ADInfoModelForList item) {
		GeoPointModel here = AppState.defaultLocation;
		double lat = CommonUtils.parseDoubleSafe(item.getLoc_latitude());
		double lng = CommonUtils.parseDoubleSafe(item.getLoc_longitude());
		// A zero or negative coordinate on either side counts as unknown, so the text waits
		// instead of measuring from 0,0.
		if (here == null || here.getLatitude() <= 0 || here.getLongitude() <= 0 || lat <= 0 || lng <= 0) {
			return "正在获取";
		}
		GeoPointModel there = new GeoPointModel(lat, lng);
		// Both points are wrapped as GeoPointModel so their map points can be passed to the map
		// library's distance helper, and the result is formatted for display.
		return CommonUtils.formatDistance(DistanceUtil.getDistance(here.getPoint(), there.getPoint()));
	}

	static final class ActivityViewHolder {
		TextView nameText;
		ImageView imageView;
		ImageView sideImageView;
		TextView priceText;
		TextView originalPriceText;
		TextView titleText;
		TextView countText;
		TextView distanceText;
	}
}
