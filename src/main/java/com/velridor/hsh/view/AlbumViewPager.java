/*
 * Full-screen pager of album pictures. On every resume it reads the album list and start position
 * from the intent, collects each item's picture source into an array in list order, and gives that
 * array to an AlbumPagerAdapter. It then jumps to the given position.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.velridor.adapter.AlbumPagerAdapter;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.BussAlbumModel;

import java.util.ArrayList;

/**
 * 商户日常相册
 */
public class AlbumViewPager extends BaseActivity {
	
	private ViewPager viewPager;
	private ArrayList<BussAlbumModel> albums;
	private String[] picSources = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_grid_viewpager);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	@Override
	protected void onResume() {
		super.onResume();		
		Bundle bundle = getIntent().getExtras();
		// Bundle.getInt returns 0 when "pos" is absent, so the pager then opens on the first
		// picture.
		int pos = bundle.getInt("pos");
		albums = (ArrayList<BussAlbumModel>) bundle
				.getSerializable(BussAlbumModel.TAG);
		// With no album list the pager gets no adapter and stays empty.
		if (albums != null) {
			int size = albums.size();
			picSources = new String[size];
			for (int i = 0; i < size; i++) {
				BussAlbumModel item = albums.get(i);
				picSources[i] = item.getPicsrc();
			}
			AlbumPagerAdapter adapter = new AlbumPagerAdapter(this, picSources);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(pos);
		}
	}
}
