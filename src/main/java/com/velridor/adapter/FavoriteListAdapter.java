/*
 * Supplies favorite rows to a list view, one ADInfoModelForShouCangList per row. The constructor
 * sizes the thumbnail from the screen width and reads the image preference. getView inflates or
 * reuses a row, caches its views in a FavoriteViewHolder and binds name, prices, category, count
 * and image. Each bind attaches a new FavoriteClickListener, which reads the adapter's holder
 * field while it is being built, so holder must already point at the current row. That listener
 * reports the position to the OnItemRemoveListener set through setRemoveListener.
 */
package com.velridor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForShouCangList;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 个人中心 - 收藏项目列表
 */
public final class FavoriteListAdapter extends BaseAdapter {
	
	/**
	 * Static, so each new instance overwrites the width that every instance uses; it is set to one
	 * third of the screen width, e.g. 1080 px gives 360.
	 */
	private static int columnWidth = 0;
	private int itemHeight;
	private int itemWidth;
	private int itemIndex = 0;
	
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Last holder bound by getView; FavoriteClickListener copies its container when constructed,
	 * so the listener must be created after holder is assigned for the current row.
	 */
	FavoriteViewHolder holder;
	private ArrayList<ADInfoModelForShouCangList> favorites = new ArrayList<ADInfoModelForShouCangList>();
	private Bitmap placeholderBitmap = null;
	private boolean loaded = false;
	
	private SpannableString strikePriceText = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	GeoPointModel currentLocation = AppState.defaultLocation;
	double userLatitude = currentLocation.getLatitude();
	double userLongitude = currentLocation.getLongitude();
	GeoPoint currentPoint = currentLocation.getPoint();
	
	String priceText = "";
	String originalPriceText = "";
	private boolean showImage = true;
	
	/**
	 * While null, taps on a row's container do nothing.
	 */
	OnItemRemoveListener removeListener = null;
	
	public FavoriteListAdapter(Context context, ArrayList<ADInfoModelForShouCangList> favorites) {
		
		super();
		this.context = context;
		this.favorites = favorites;
		this.inflater = LayoutInflater.from(this.context);
		
		columnWidth = CommonUtils.getScreenSize(context)[0]/3;
		// Height keeps a 3:2 width-to-height ratio: a 360 px column gives (int)(360/1.5) = 240.
		itemHeight = (int) (columnWidth/1.5);
		itemWidth = columnWidth;
		
		// When false, getView cancels image loads and clears each thumbnail.
		this.showImage = PrefsUtil.getBoolean(this.context, "IsShowImage");
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.my_dialywork_photo)
				.showImageOnLoading(R.drawable.my_dialywork_photo)
				.showImageOnFail(R.drawable.my_dialywork_photo)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
				.cacheInMemory()
				.cacheOnDisc()
				.build();
	}
	
	public void setRemoveListener(OnItemRemoveListener listener) {
		this.removeListener = listener;
	}
	
	public void setItems(ArrayList<ADInfoModelForShouCangList> items) {
		this.favorites = items;
	}
	
	@Override
	public int getCount() {
		return (favorites == null) ? 0 : favorites.size();
	}

	@Override
	public Object getItem(int position) {
		return (getCount() > 0) ? this.favorites.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ADInfoModelForShouCangList item = this.favorites.get(position);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_list_item_copy, null);
			holder = new FavoriteViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.tejia_title_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.tejia_scaner);
			
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.imageView.setLayoutParams(layoutParams);
			
			holder.sideImageView = (ImageView) convertView.findViewById(R.id.tejia_no_order);
			
			holder.priceText = (TextView) convertView.findViewById(R.id.tejia_dazhe);
			holder.originalPriceText = (TextView) convertView.findViewById(R.id.former_price);
			holder.categoryText = (TextView) convertView.findViewById(R.id.titsub);
			holder.countText = (TextView) convertView.findViewById(R.id.downPerson);
			holder.hiddenText = (TextView) convertView.findViewById(R.id.youhui_text);
			holder.hiddenText.setVisibility(View.GONE);
			
			holder.imageContainer = (FrameLayout) convertView.findViewById(R.id.frame);
			
			holder.titleText = (TextView) convertView.findViewById(R.id.item_right_txt);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.item_right);
			
			convertView.setTag(holder);
		} else {
			holder = (FavoriteViewHolder) convertView.getTag();
		}
		// Set on every bind, so a recycled row reports its current position.
		holder.container.setOnClickListener(new FavoriteClickListener(this, position));
		
		holder.nameText.setText(item.getComName());
		priceText = item.getDiscountPrice() + "元";
		// A zero discount price, rendered as "0元", shows the item's DTypeValueStr instead of a
		// price.
		if ("0元".equals(priceText)) {
			holder.priceText.setText(item.DTypeValueStr);
		} else {
			holder.priceText.setText(priceText);
		}
		
		originalPriceText = item.getOriginalCost() + "元";
		// The struck-through original price appears only when both prices are nonzero; otherwise
		// the field is blanked so a recycled row keeps no old value.
		if ("0元".equals(priceText) || "0元".equals(originalPriceText)) {
			holder.originalPriceText.setText("");
		} else {
			strikePriceText = new SpannableString(originalPriceText);
			strikePriceText.setSpan(new StrikethroughSpan(), 0, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.originalPriceText.setText(strikePriceText);
		}
		
		String categoryName = item.getDName();
		// Names longer than 15 characters are cut to their first 14, e.g. 20 characters become 14,
		// while a 15-character name stays whole; a null name throws here.
		if (categoryName.length() > 15) {
			categoryName = categoryName.substring(0, 14);
		}
		holder.categoryText.setText(categoryName);
		
		String countString = String.valueOf(item.DownCount);
		// A zero download count leaves the field empty; otherwise the count is followed by the 人
		// suffix.
		if("0".equals(countString)) {
			holder.countText.setText("");
		} else {
			holder.countText.setText(countString+"人");
		}
		
		String imageUrl = item.getBannerSrcSamll();
		String fullImageUrl = "http://images.example/" + imageUrl;
		
		boolean isHomePage = item.NeedAppointment;
		
		// A set NeedAppointment flag hides the side image; otherwise the side image is shown.
		if (isHomePage) {
			holder.sideImageView.setVisibility(View.GONE);
		} else {
			holder.sideImageView.setVisibility(View.VISIBLE);
		}
		
		// Loads only a non-empty picture name while images are enabled. Otherwise any pending load
		// for this reused view is cancelled, so a late result cannot land on it, and the image is
		// cleared.
		if(imageUrl != null && !imageUrl.equals("") && this.showImage) {
			this.imageLoader.displayImage(fullImageUrl, holder.imageView, this.displayOptions);
		} else {
			this.imageLoader.cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
		}
		
		return convertView;
	}
}
