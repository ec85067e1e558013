/*
 * Base activity for list screens. onCreate gives each instance empty district and area lists, a
 * blank current area, and an inflated loading-more view with its text and progress bar.
 * loadDistricts takes the areas from AppState, keeps those of type 4 whose parent is the selected
 * area, and builds the static districtNames array with "全部" first. The adapters and districtNames
 * are static, so all instances share them.
 */
package com.velridor.hsh;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velridor.model.AreaModel;
import com.velridor.util.AppState;

import java.util.ArrayList;
import java.util.List;

public class ListBaseActivity extends BaseActivity {

	public View headerView;

	public TextView headerText;

	public ProgressBar headerProgress;

	public AreaModel currentArea;

	public List<AreaModel> districtList = null;

	public List<AreaModel> areaList = null;

	/**
	 * Static, so the adapters are shared across every instance of this class and its subclasses.
	 */
	public static ArrayAdapter<String> districtAdapter;

	public static ArrayAdapter<String> areaAdapter;

	public boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		districtList = new ArrayList<AreaModel>();
		areaList = new ArrayList<AreaModel>();
		currentArea = new AreaModel();
		headerView = getLayoutInflater().inflate(R.layout.item_loading_more,
				null);
		headerText = (TextView) headerView
				.findViewById(R.id.text_loading_more);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.pb_loading_more);
	}

	/**
	 * Static and rebuilt on each loadDistricts call, so the last caller's list wins.
	 */
	public static String[] districtNames = null;

	/**
	 * 读取行政区
	 */
	public final void loadDistricts() {
		AreaModel selectedArea = AppState.getSelectedArea();
		if (selectedArea == null) {
			return;
		}

		areaList = AppState.getAreas(this);

		if (areaList == null || areaList.size() == 0) {
			return;
		}

		// currentArea is replaced by the first entry of the freshly loaded list.
		currentArea = areaList.get(0);

		if (currentArea == null) {
			return;
		}

		for (AreaModel area : areaList) {
			if (area.getTypeid() == 4
					&& area.getParentAreaID() == selectedArea.getAreaID()) {
				districtList.add(area);
			}
		}

		districtNames = new String[districtList.size() + 1];
		districtNames[0] = "全部";
		for (int i = 1; i < districtList.size() + 1; i++) {
			districtNames[i] = districtList.get(i - 1).getAreaName();
		}
	}

	public String[] categoryNames = null;

}
