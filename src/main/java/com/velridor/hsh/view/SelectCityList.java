/*
 * City picker: onCreate prepares the city database through CityDatabaseLoader, rewrites its T_City
 * table from AreaDao's type-three areas plus the located city, reads the rows back sorted by
 * NameSort, and closes the database. setupCityList records where each NameSort group starts so
 * CitySearchResultListener can jump there from the letter bar. A floating TextView added to the
 * WindowManager shows the touched letter, and HideLetterOverlayTask hides it one second after the
 * last touch.
 */
package com.velridor.hsh.view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.velridor.adapter.CityListAdapter;
import com.velridor.application.HSHApplication;
import com.velridor.base.MyLetterListView;
import com.velridor.base.StringResultCallback;
import com.velridor.base.TitleView;
import com.velridor.database.AreaDao;
import com.velridor.database.CityDatabaseLoader;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.AreaModel;
import com.velridor.model.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;

public class SelectCityList extends BaseActivity {

	@InjectView(R.id.ListView_CityList)
	ListView cityListView;
	
	@InjectView(R.id.MyLetterListView_Letters)
	private MyLetterListView letterListView;

	TextView overlayText;
	
	private CityListAdapter cityAdapter;
	
	/**
	 * Maps each NameSort key to the row where its group starts; a letter with no cities gets null
	 * and the list stays where it is.
	 */
	HashMap<String, Integer> letterPositions;
	/**
	 * Same length as the list; holds the key at each group's first row and null elsewhere.
	 */
	String[] sections;
	Handler handler;
	HideLetterOverlayTask overlayHider;
	private WindowManager windowManager;
		
	private SQLiteDatabase database;
	
	// City list
	private ArrayList<CityModel> cities = null;

	int currentIndex = -1;
	
	/**
	 * Relies on cities sorted by NameSort, as queryCities returns them; e.g. keys A, A, B give A→0
	 * and B→2, while unsorted A, B, A would keep only A→2.
	 */
	private void setupCityList(List<CityModel> cities) {
		if (cities == null)
			return;
		
		letterPositions = new HashMap<String, Integer>();
		sections = new String[cities.size()];
		String previousName, currentName;
		
		for (int i = 0; i < cities.size(); i++) {
			currentName = cities.get(i).getNameSort();
			if (i - 1 >= 0)
				previousName = cities.get(i - 1).getNameSort();
			else
				previousName = " ";
			
			// The first row is compared with a single space, so it starts a group unless its key
			// is a space.
			if (!previousName.equals(currentName)) {
				String name = cities.get(i).getNameSort();
				letterPositions.put(name, i);
				sections[i] = name;
			}
		}
		
		cityAdapter = new CityListAdapter(this, cities);
		cityListView.setAdapter(cityAdapter);
		
	}

	private class CitySearchResultListener implements StringResultCallback {
		
		@Override
		public void onResult(final String s) {
			if (letterPositions.get(s) != null) {
				int position = letterPositions.get(s);
				cityListView.setSelection(position);
			}
			
			overlayText.setText(s);
			overlayText.setVisibility(View.VISIBLE);
			// Removing the pending hide first restarts the one-second timer on each touch, so the
			// letter stays visible while the finger moves.
			handler.removeCallbacks(overlayHider);
			handler.postDelayed(overlayHider, 1000);
		}
	}

	private class HideLetterOverlayTask implements Runnable {
		
		@Override
		public void run() {
			overlayText.setVisibility(View.INVISIBLE);
		}
	}
	
	
	private void loadCitiesIntoDb() {
		AreaDao.getInstance(this);
		
		List<AreaModel> list = AreaDao.getTypeThreeAreas();

		String currCityName = HSHApplication.city;
		// The current city is added as an extra row whose sort key is the locate string ("#", the
		// letter bar's first key and CityListAdapter's "定位城市" header), giving it its own section.
		if (list != null && currCityName != null && !currCityName.equals("")) {
			
		    AreaModel currArea = new AreaModel();
		    currArea.setAreaName(currCityName);
		    currArea.setAreaFirstZiMu(getResources().getString(R.string.locate));
			list.add(currArea);
		}
						
		if (list == null)
			return;
		
		int cityCount = list.size();
		
		// An empty or null area list returns before the delete, so the table keeps whatever rows
		// it already had.
		if (cityCount == 0)
			return;
		
		if (cityCount > 0) {
			// Clearing the table first keeps repeated runs of onCreate from duplicating cities.
			String sql = "DELETE FROM T_City;";
			database.execSQL(sql);
		}
		
		for (int i = 0; i < cityCount; i++) {
			CityModel cityInfo = new CityModel();
			cityInfo.setCityName(list.get(i).getAreaName());
			cityInfo.setNameSort(list.get(i).getAreaFirstZiMu());
			
			SQLiteDatabase db = this.database;
			ContentValues initialValues = new ContentValues();
			initialValues.put("CityName", cityInfo.getCityName());
			initialValues.put("NameSort", cityInfo.getNameSort());
			
			db.insert("T_City", null, initialValues);
		}
	}
	
	private ArrayList<CityModel> queryCities() {
		ArrayList<CityModel> cities = new ArrayList<CityModel>();
		Cursor cursor = database.rawQuery(
				"SELECT * FROM T_City ORDER BY NameSort", null);
		CityModel cityInfo = null;
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			cityInfo = new CityModel();
			cityInfo.setCityName(cursor.getString(cursor
					.getColumnIndex("CityName")));
			cityInfo.setNameSort(cursor.getString(cursor
					.getColumnIndex("NameSort")));
			cities.add(cityInfo);
		}
		cursor.close();
		return cities;
	}
	
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_left:
			finish();
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_more_city_list);
		TitleView titleView = (TitleView) findViewById(R.id.SureVisitShop_TitleView);
		titleView.setTitle("切换城市");

		// Copy City database
		CityDatabaseLoader loader = new CityDatabaseLoader(this);
		// Opened and closed only for the loader's own work; the database is then opened directly
		// by path below.
		loader.open();
		loader.close();
		
		// Load city database
		database = SQLiteDatabase.openOrCreateDatabase(CityDatabaseLoader.DB_PATH + "/china_city_name.db", null);
		
		loadCitiesIntoDb();
		
		this.cities = queryCities();

		// Closed right after reading, since the list works from the in-memory cities only.
		database.close();
		
		letterListView
				.setOnTouchingLetterChangedListener(new CitySearchResultListener());
		
		letterPositions = new HashMap<String, Integer>();
		handler = new Handler();
		overlayHider = new HideLetterOverlayTask();
		overlayText = (TextView) LayoutInflater.from(this).inflate(
				R.layout.m_over_lay, null);
		overlayText.setVisibility(View.INVISIBLE);

		// Not touchable and not focusable, so the overlay never takes touches or keys meant for
		// the list and letter bar.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		wm.addView(overlayText, lp);
		windowManager = wm;

		setupCityList(this.cities);
		cityListView.setOnItemClickListener(new CityListItemClickListener(this));
	}
	
	
	
	@Override
	protected void onDestroy() {
		// The overlay was added straight to the WindowManager, so it has to be removed here before
		// the activity goes away, or its window would leak.
		if (windowManager != null && overlayText != null)
			windowManager.removeView(overlayText);
		windowManager = null;
		super.onDestroy();
	}
	
}
