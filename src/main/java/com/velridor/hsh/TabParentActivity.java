/*
 * Hosts the app's main tabs. onCreate gives tabHost one tab per tab_label entry, each tagged from
 * tab_tag, shown by an inflated item_tabwidgt view with the matching icon and title, and filled by
 * a TabViewFactory. TabChangeListener receives tab switches. After selecting the first tab,
 * onCreate keeps the application object and starts a version check. onKeyDown turns the back key
 * into a double-press exit that stops the shared location client, calls onTerminate and ends all
 * activities through AppExitHelper.
 */
package com.velridor.hsh;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.velridor.application.HSHApplication;
import com.velridor.util.AppExitHelper;
import com.velridor.util.AppUpdater;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

public class TabParentActivity extends BaseActivity{

	@InjectView(R.id.tabHost)
	private TabHost tabHost;

	@InjectResource(R.array.tab_tag)
	String[] tabNames;

	@InjectResource(R.array.tab_label)
	private String[] tabTitles;

	/**
	 * Icons pair with tabTitles and tabNames by index, so all three arrays must list the tabs in
	 * the same order. The loop reads tabNames[i] and tabIcons[i] for every title, so either array
	 * being shorter throws ArrayIndexOutOfBoundsException.
	 */
	private int[] tabIcons = { R.drawable.test_selector_buttom_main,
							R.drawable.test_selector_buttom_nearby,
							R.drawable.test_selector_buttom_personal,
							R.drawable.test_selector_buttom_more };

	FragmentManager fragmentManager;

	private OnTabChangeListener tabChangeListener = new TabChangeListener(this);

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ac_tab_parent);

		// A TabHost found by id must have setup() called before any tab is added.
		tabHost.setup();

		fragmentManager = getSupportFragmentManager();

		tabHost.setOnTabChangedListener(tabChangeListener);

		for (int i = 0; i < tabTitles.length; i++) {
			
			final TabSpec tabSpec = tabHost.newTabSpec(tabNames[i]);

			View view = LayoutInflater.from(this).inflate(R.layout.item_tabwidgt,
					null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.tabwidget_imageview);
			imageView.setImageResource(tabIcons[i]);

			TextView tv = (TextView) view
					.findViewById(R.id.tabwidget_textview);
			tv.setText(tabTitles[i]);
			
			tabSpec.setIndicator(view);

			tabSpec.setContent(new TabViewFactory(this));

			tabHost.addTab(tabSpec);
		}
		
		// Opens on the tab tagged tabNames[0].
		tabHost.setCurrentTabByTag(tabNames[0]);

		// Kept so the exit path in onKeyDown can call onTerminate on it.
		app4= (HSHApplication) getApplication();
		AppUpdater appUpdater = new AppUpdater(this);
		appUpdater.fetchLatestVersion();
	}

	/**
	 * Time of the last back press that showed the exit toast. It is 0 at first, so the first press
	 * always shows the toast.
	 */
	private long lastBackPressTime;
	private HSHApplication app4;
	
	/**
	 * 完全退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {      
			// Example: the toast shows at t=10000 ms. A press at 12000 exits, while a press at
			// 14000 shows the toast again and resets the time to 14000.
			if (System.currentTimeMillis() - lastBackPressTime > 3000) {
				// 距上一次按返回键超过3秒，提示再按一次退出
				ToastUtil.showToast(this, "再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// 结束主界面
				if(HSHApplication.locationClient!=null){
					HSHApplication.locationClient.stop();
				}
				
				if(app4!=null){
					app4.onTerminate();
				}
				AppExitHelper.finishAll();
				AppExitHelper.exit((Context) TabParentActivity.this);
			}
			// Returning true consumes the back key, so the default handling never finishes this
			// activity; other keys go to the superclass.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
