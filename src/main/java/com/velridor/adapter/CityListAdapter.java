/*
 * Lists CityModel entries grouped by their sort key and shows a section header above the first
 * city of each run of equal keys. The constructor scans the list once and records, for each key,
 * the position where its run starts and the header title at that position. getView repeats the
 * same neighbor comparison to decide whether a row shows its header. Runs are found only between
 * adjacent entries, so the list should arrive sorted by key.
 */
package com.velridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velridor.hsh.R;
import com.velridor.model.CityModel;

import java.util.HashMap;
import java.util.List;

public final class CityListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CityModel> cities;
	private HashMap<String, Integer> indexMap;
	private String locateText;
	private String[] sectionTitles;
	private Context context;

	public CityListAdapter(Context context, List<CityModel> cities) {
		inflater = LayoutInflater.from(context);
		this.cities = cities;
		this.context = context;

		locateText = this.context.getResources().getString(R.string.locate);

		indexMap = new HashMap<String, Integer>();
		// The array is as long as the list and stays null except at positions that start a run.
		sectionTitles = new String[cities.size()];

		for (int i = 0; i < cities.size(); i++) {
			String currentChar = cities.get(i).getNameSort();
			// Position 0 is compared against a single space, so the first city starts a section
			// unless its own key is a space.
			String previousChar = (i - 1) >= 0 ? cities.get(i - 1)
					.getNameSort() : " ";
			if (!previousChar.equals(currentChar)) {
				String nameSort = cities.get(i).getNameSort();
				// If one key appears in two separate runs, the later start position overwrites the
				// earlier one.
				indexMap.put(nameSort, i);
				sectionTitles[i] = nameSort;
			}
		}
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_city, null);
			holder = new CityViewHolder(this);
			holder.sectionView = (TextView) convertView
					.findViewById(R.id.city_section);
			holder.cityNameView = (TextView) convertView
					.findViewById(R.id.city_name);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		holder.cityNameView.setText(cities.get(position).getCityName());
		String currentChar = cities.get(position).getNameSort();
		String previousChar = (position - 1) >= 0 ? cities.get(position - 1)
				.getNameSort() : " ";
		if (!previousChar.equals(currentChar)) {
			holder.sectionView.setVisibility(View.VISIBLE);
			holder.sectionView.setText(currentChar);
			// A section whose key equals the locate string gets a fixed Chinese header instead of
			// the key.
			if (currentChar.equals(locateText)) {
				holder.sectionView.setText("定位城市");
			}
		} else {
			holder.sectionView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
