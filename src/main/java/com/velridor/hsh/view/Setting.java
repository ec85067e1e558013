/*
 * Preference screen that loads setting_preferences, registers itself with AppExitHelper, and moves
 * the framework's preference list into the m_setting layout so the custom title bar appears above
 * it. The accountbaidu checkbox starts from HSHApplication.canSearchNearby, and its clicks go to
 * BaiduDataCheckListener.
 */
package com.velridor.hsh.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velridor.application.HSHApplication;
import com.velridor.base.TitleView;
import com.velridor.hsh.R;
import com.velridor.util.AppExitHelper;

@SuppressWarnings("deprecation")
public class Setting extends PreferenceActivity {
	
	SharedPreferences preferences;
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_left:
			this.finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppExitHelper.getInstance();
		AppExitHelper.addActivity(this);
		
		addPreferencesFromResource(R.xml.setting_preferences);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		ListView list = getListView();
		
		// A transparent background and cache hint let the container's background show through,
		// including while scrolling.
		list.setBackgroundColor(0);
		list.setCacheColorHint(0);
		
		((ViewGroup)list.getParent()).removeView(list);
		// The list was detached from its framework parent just before, since a view can have only
		// one parent and addView would throw otherwise.
		ViewGroup contenet = (ViewGroup)this.getLayoutInflater().inflate(R.layout.m_setting, null);
		ViewGroup container = (ViewGroup)contenet.findViewById(R.id.setting_container);
		container.addView(list, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Has to run before findViewById for the title view, which lives in m_setting.
		this.setContentView(contenet);
		
		HSHApplication application = (HSHApplication) getApplication();
		
		TitleView titleView = (TitleView) findViewById(R.id.Setting_TitleView);
		titleView.setTitle("系统设置");

		CheckBoxPreference accountbaidu = (CheckBoxPreference) findPreference("accountbaidu");
		boolean publicBaiduAccount = application.canSearchNearby();
		accountbaidu.setChecked(publicBaiduAccount);
		accountbaidu.setOnPreferenceClickListener(new BaiduDataCheckListener(this, accountbaidu));
	}
	
}
