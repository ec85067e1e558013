/*
 * Supplies shop rows to a list view, one CommModel per row. The constructor prepares a placeholder
 * bitmap, rounded-corner display options and the image preference. getView inflates or reuses a
 * row, caches its views in a ShopViewHolder, and binds the photo, the grade badge, name, address
 * and star rating. It also binds a distance from the user's location to the shop's coordinates.
 */
package com.velridor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.utils.DistanceUtil;
import com.velridor.base.MyImageView;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 商铺列表
 */
public final class ShopListAdapter extends BaseAdapter {
	
	private List<CommModel> shops = null;
	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * Taken once from the constructor's list, which must not be null; getCount reads the list's
	 * size afresh.
	 */
	private int shopCount;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	ShopViewHolder holder;
	Bitmap placeholderBitmap = null;
	Resources resources = null;
	/**
	 * The location object is fixed at construction. userLatitude and userLongitude copy its
	 * coordinates at that time, while the distance uses its point at bind time.
	 */
	GeoPointModel currentLocation = AppState.defaultLocation;
	double userLatitude = currentLocation.getLatitude();
	double userLongitude = currentLocation.getLongitude();
	boolean showImage = true;
	private DisplayImageOptions displayOptions;
	
	public ShopListAdapter(Context context, List<CommModel> shops) {
		super();
		this.context = context;
		this.shops = shops;
		this.shopCount = shops.size();
		this.inflater = LayoutInflater.from(this.context);
		resources = this.context.getResources();
		this.placeholderBitmap = BitmapFactory.decodeResource(resources, R.drawable.my_dialywork_photo);
		
		// Loading, failure and empty URIs all show the same photo placeholder. Images are cached
		// in memory and on disk, drawn with 10 px rounded corners, at ARGB_4444 and without
		// scaling.
		this.displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.my_dialywork_photo)
		.showImageOnFail(R.drawable.my_dialywork_photo)
		.showImageForEmptyUri(R.drawable.my_dialywork_photo)
		.bitmapConfig(Bitmap.Config.ARGB_4444)
		.cacheInMemory()
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10))
		.cacheOnDisc()
		.imageScaleType(ImageScaleType.NONE)
		.build();
		
		this.showImage = PrefsUtil.getBoolean(this.context, "IsShowImage");
	}
	
	@Override
	public int getCount() {
		return this.shops.size();
	}

	@Override
	public Object getItem(int position) {
		return (getCount() > 0) ? this.shops.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommModel item = this.shops.get(position);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.commlistitem, null);
			
			holder = new ShopViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.canyin_item_title);
			holder.addressText = (TextView) convertView.findViewById(R.id.address);
			holder.photoView = (MyImageView) convertView.findViewById(R.id.canyin_item_src);
			holder.distanceText = (TextView) convertView.findViewById(R.id.can_yin_juli);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.canyin_iv_vip);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.pinglunBar);
			
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		
		// With images turned off in preferences, the photo view is removed from the layout
		// entirely.
		if(this.showImage) {
			holder.photoView.setVisibility(View.VISIBLE);
		} else {
			holder.photoView.setVisibility(View.GONE);
		}
		
		String picSRC = item.getPicSRC();
		String imageUrl = "http://images.example/" + picSRC;
		// A null or empty picture name starts no load, and the photo view shows the placeholder.
		if(this.showImage && picSRC != null && !picSRC.equals("")) {
			this.imageLoader.displayImage(imageUrl, holder.photoView, this.displayOptions);
		} else {
			this.imageLoader.cancelDisplayTask(holder.photoView);
			holder.photoView.setImageBitmap(this.placeholderBitmap);
		}
		
		int gradeID = item.getGradeID();
		// Only grade 2 shows the badge; any other grade hides it, which also clears a recycled
		// row.
		if (gradeID == 2) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		
		String name = item.getComName();
		holder.nameText.setText(name);
		
		String address = item.getBAdress();
		holder.ratingBar.setRating(item.getStarLevel());
		holder.addressText.setText(address);
		
		String latitudeString = item.getLoc_latitude();
		String longitudeString = item.getLoc_longitude();
		
		// If either coordinate is null or empty, distanceText is cleared.
		if (latitudeString != null && !latitudeString.equals("") && 
				longitudeString != null && !longitudeString.equals("")) {
			// Text that is not a number makes parseDouble throw NumberFormatException.
			double latitude = Double.parseDouble(latitudeString);
			double longitude = Double.parseDouble(longitudeString);
			// Any coordinate at or below zero counts as not yet known and shows a status text
			// instead. This also covers genuinely negative latitudes or longitudes.
			if (userLatitude <= 0 || userLongitude <= 0 || 
					latitude <= 0 || longitude <= 0) {
				holder.distanceText.setText("正在获取");
			} else {
				// The shop point is built from the parsed values and measured against the user's
				// current point with DistanceUtil; CommonUtils.formatDistance then turns the
				// result into display text.
				GeoPointModel geoPoint = GeoPointModel.getGeoPointModelInstance(latitude, longitude);
				geoPoint.init(latitude, longitude);
				double distance = DistanceUtil.getDistance(currentLocation.getPoint(), geoPoint.getPoint());
				String distanceString = CommonUtils.formatDistance(distance);
				holder.distanceText.setText(distanceString);
			}
		} else {
			holder.distanceText.setText("");
		}
		
		return convertView;
	}

}
