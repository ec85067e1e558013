/*
 * Shows the step-by-step introduction pages in a ViewPager, with a row of indicator dots under it.
 * onCreate hides the title bar when the launching intent's flags equal exactly 1, and sets the
 * title otherwise. The dots are tagged with their index and get this activity as their click
 * listener; the page-change listener gets this activity.
 */
package com.velridor.hsh;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velridor.adapter.MyPagerAdapter;
import com.velridor.base.TitleView;

/**
 * show the hsh instruction page
 * 
 */
public class HowHSHActivity extends BaseActivity implements View.OnClickListener {
	private ViewPager pager;
	LinearLayout indicatorLayout;
	TextView skipButton;
	
	/**
	 * Attached to the skip button in onCreate.
	 */
	private View.OnClickListener skipListener = new HowHSHBackClickListener(this);
	
	@Override
	public void onClick(View v) {
		// Only the title bar's back button is handled; clicks from any other view, such as the
		// indicator dots, do nothing here.
		switch (v.getId()) {
			case R.id.titlebar_backbtn:
				finish();
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_couponintro_layout);

		TitleView	titleView = (TitleView)findViewById(R.id.top_container);
		if (getIntent().getFlags() == 1) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setTitle("如何惠生活");
		}
		
		//indicators layout
		LinearLayout indicatorView = (LinearLayout)findViewById(R.id.way_list_indicators);
		skipButton = (TextView)findViewById(R.id.skip_button);
		skipButton.setOnClickListener(skipListener);
		
		int childCount = indicatorView.getChildCount();
		for ( int i=0; i<childCount; i++) {
			ImageView imageView = (ImageView) indicatorView.getChildAt(i);
			imageView.setTag(Integer.valueOf(i));
			imageView.setOnClickListener(this);
			// Every dot except the first starts enabled; the first page's dot is the one disabled.
			imageView.setEnabled((i == 0) ? false : true);
		}
		indicatorLayout = indicatorView;
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new MyPagerAdapter(this));
		pager.setOnPageChangeListener(new HowHSHPageChangeListener(this));
	}
	
	/**
	 * 为返回键添加返回事件
	 * 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Finishes on back, then still passes the key event on to the default handler.
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
