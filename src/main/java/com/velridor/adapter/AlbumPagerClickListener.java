/*
 * Click handler that closes the screen: it casts its AlbumPagerAdapter's activity field to
 * Activity and calls finish on it.
 */
package com.velridor.adapter;

import android.app.Activity;
import android.view.View;

final class AlbumPagerClickListener implements android.view.View.OnClickListener {

	final AlbumPagerAdapter adapter;
	
	AlbumPagerClickListener(AlbumPagerAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Activity activity = (Activity) adapter.activity;
		activity.finish();
	}

}
