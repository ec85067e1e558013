/*
 * Binds a list of ADInfoModelForList entries to ad_list_item rows showing name, district, address
 * and a distance from the app's default location. The reference location is read from AppState
 * once, when the adapter's fields are initialised, and getView compares it with each entry's
 * coordinate strings. Recycled rows reuse the AdViewHolder stored in the view tag.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;

import java.util.ArrayList;

public final class AdListAdapter extends BaseAdapter {

	/**
	 * Reassigned on every getView call; it only refers to the holder of the row currently being
	 * bound.
	 */
	AdViewHolder holder;
	
	private Context context;
	
	private ArrayList<ADInfoModelForList> adList = null;
	
	private LayoutInflater inflater;
	
	private int selectedPosition = 0;
	
	/**
	 * These fields are initialised in declaration order at construction, so latitude, longitude
	 * and currentPoint are copied from the default location at that moment.
	 */
	GeoPointModel currentLocation  =  AppState.defaultLocation;
	
	double latitude = currentLocation.getLatitude();
	double longitude= currentLocation.getLongitude();
	GeoPoint currentPoint = currentLocation.getPoint();
	
	public AdListAdapter(Context context,ArrayList<ADInfoModelForList> adList) {
        this.context = context;
        this.adList = adList;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
	
	@Override
	public int getCount() {
		return adList.size();
	}

	@Override
	public Object getItem(int position) {
		return getCount() > 0 ? adList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final View layout;
		
		final ADInfoModelForList model = adList.get(position);
		
		if (convertView == null) { 
			layout = inflater.inflate(R.layout.ad_list_item,null);
			holder = new AdViewHolder();
			holder.nameView = (TextView) layout.findViewById(R.id.ad_list_item_name);
			holder.districtView = (TextView)layout.findViewById(R.id.ad_list_item_district);
			holder.addressView = (TextView)layout.findViewById(R.id.ad_list_item_address);
			holder.distanceView = (TextView)layout.findViewById(R.id.ad_list_item_distance);
			layout.setTag(holder);
		} else {
			layout = convertView;
			holder = (AdViewHolder)layout.getTag();
		}
		holder.nameView.setText(model.ComName);
		holder.districtView.setText(model.DName);
		holder.addressView.setText(model.BAdress);
		
		String loc_latitudeStr = model.getLoc_latitude();
		String loc_longitudeStr = model.getLoc_longitude();
		
		// Both coordinate strings must be non-null and non-empty; otherwise the distance text is
		// cleared, which also removes text left over from a recycled row.
		if(loc_latitudeStr != null && !loc_latitudeStr.equals("") 
				&& loc_longitudeStr != null && !loc_longitudeStr.equals("")  ){
			double loc_latitude = Double.parseDouble(loc_latitudeStr);
			double loc_longitude= Double.parseDouble(loc_longitudeStr);
			
			// A value of zero or less on either side is treated as having no position yet. For
			// example, a current latitude of 0 with an entry at 31.2, 121.5 still shows the
			// placeholder text.
			if(latitude <= 0  || longitude <= 0 || loc_latitude <= 0 || loc_longitude <= 0){
				holder.distanceView.setText("正在获取");
			}else{
				
				GeoPointModel geoPoint = GeoPointModel.getGeoPointModelInstance(loc_latitude, loc_longitude);
				geoPoint.init(loc_latitude, loc_longitude);
				// Measures from currentPoint as captured at construction;
				// CommonUtils.formatDistance turns the number into display text.
				double distanceValue = DistanceUtil.getDistance(currentPoint,geoPoint.getPoint());
				String distanceText = CommonUtils.formatDistance(distanceValue);
				holder.distanceView.setText(distanceText);
			}
		} else {
			holder.distanceView.setText("");
		}
		
		return layout;
	}

}
