/*
 * Shows a pager of images whose URLs arrive as the "tejiagallery" string array extra. The first
 * page comes from saved instance state after recreation, or otherwise from the
 * "selectImageposition" preference. onCreate builds the Universal Image Loader display options and
 * the pager adapter, and onSaveInstanceState stores the current page so a recreated activity
 * returns to it.
 */
package com.velridor.hsh.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.velridor.hsh.R;
import com.velridor.util.PrefsUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImagePagerActivity extends Activity {

	// 图片加载器实例
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	DisplayImageOptions displayOptions;

	ViewPager viewPager;

	FrameLayout.LayoutParams layoutParams;

	private int screenHeight;
	private Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);

		Intent in = this.getIntent();
		String[] urlArray = in.getStringArrayExtra("tejiagallery");
		int selectedIn = PrefsUtil.getInt(context, "selectImageposition");
		int curIn = 0;
		// Saved state wins over the preference, so a restored activity keeps the page the user had
		// moved to rather than the one first tapped.
		if (savedInstanceState != null) {
			curIn = savedInstanceState.getInt("STATE_POSITION");
		} else {
			curIn = selectedIn;
		}

		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_ad_detail).showImageOnFail(R.drawable.default_ad_main)
				.resetViewBeforeLoading().cacheOnDisc().cacheInMemory().imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
				.build();

		viewPager = (ViewPager) findViewById(R.id.detail_pager);
		viewPager.setAdapter(new ImagePagerAdapter(this, urlArray));
		viewPager.setCurrentItem(curIn);
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, screenHeight * 4 / 5,
				Gravity.CENTER);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
}
