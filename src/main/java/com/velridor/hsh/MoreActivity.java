/*
 * Shows the "More" tab. onCreate puts the current version into the update entry and sets the
 * show-images switch icon from the "IsShowImage" preference. onClick flips that preference,
 * switches tabs by opening the target screen and finishing this one, and opens help, share,
 * feedback, update check and about. onKeyDown needs two back presses within 3000 ms to stop
 * location and exit the app. The sharing SDK is set up before sharing and stopped in onDestroy.
 */
package com.velridor.hsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.velridor.application.HSHApplication;
import com.velridor.base.TitleView;
import com.velridor.hsh.view.AboutActivity;
import com.velridor.hsh.view.FeedBackActivity;
import com.velridor.hsh.view.WebViewActivity;
import com.velridor.util.AppExitHelper;
import com.velridor.util.AppUpdater;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class MoreActivity extends BaseActivity {

	private Context context;
	/**
	 * Starts at 0, so the first back press always just shows the toast.
	 */
	private long lastBackTime;

	@InjectView(R.id.check_update)
	private TextView checkUpdateView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_more);
		context = this;
		TitleView titleView = (TitleView) findViewById(R.id.tabmore_title_view);
		titleView.setTitle( "更多");
		findViewById(R.id.back).setVisibility(View.INVISIBLE);
		((ImageView)findViewById(R.id.check_update_img)).setImageResource(R.drawable.update_newversion_icon);
		AppUpdater appUpdater = new AppUpdater(this);
		String version = appUpdater.getCurrentVersion();
		checkUpdateView.setText("检查新版本("+version+")");
		
		//从配置文件中获取是否显示图片的值
		showImages = PrefsUtil.getBoolean(context,"IsShowImage");
		if (showImages) {
			((ImageView) findViewById(R.id.show_images_srcl)).setImageResource(R.drawable.mkt_switch_on);
		} else {
			((ImageView) findViewById(R.id.show_images_srcl)).setImageResource(R.drawable.mkt_switch_off);
		}
	}

	private boolean showImages = true;
	
	
 	public void onClick(View v) {
		switch (v.getId()) {
		//设置是否显示图片
		case R.id.show_images_srcl:
			// Re-reads the stored value rather than trusting the field, shows the icon for the
			// opposite state, then stores the negation.
			showImages = PrefsUtil.getBoolean(context,"IsShowImage");
			if (!showImages) {
				((ImageView) findViewById(R.id.show_images_srcl)).setImageResource(R.drawable.mkt_switch_on);
			} else {
				((ImageView) findViewById(R.id.show_images_srcl)).setImageResource(R.drawable.mkt_switch_off);
			}
			PrefsUtil.putBoolean(context, "IsShowImage", !showImages);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.tabmore_nearby_layout:
			// Tab switches open the target screen and finish this one.
			CommonUtils.openActivity(context, NearbyActivity.class);
			finish();
			break;
		case R.id.tabmore_hshhome_layout:
			CommonUtils.openActivity(context,HSHMainActivity.class);
			finish();
			break;
		case R.id.tabmore_personal_info_layout:
			CommonUtils.openActivity(context, PersonalCenterActivity.class);
			finish();
			break;
		case R.id.tabmore_help_layout:
			Intent i=new Intent(context, WebViewActivity.class);
			i.putExtra("url", "http://discounts.example//wap/UserHelp");
			i.putExtra("title","使用指南");
			startActivity(i);
			break;
		case R.id.share:
			// Initialised again before each share. onDestroy stops it.
			ShareSDK.initSDK(this);
			ShareHelper
					.share(this,
							"我下载了一个天天惠生活客户端,里面包含了吃、喝、玩、乐、购等各类生活优惠服务，小伙伴们赶紧下载吧",
							null, null);
			break;
		case R.id.feedback:
			CommonUtils.openActivity(this, FeedBackActivity.class);
			break;
		case R.id.check_update:
			AppUpdater appUpdater = new AppUpdater(this);
			appUpdater.checkUpdate(this);
			break;
		case R.id.about_us:
			Intent about = new Intent(this, AboutActivity.class);
			startActivity(about);
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at 10000 ms shows the toast. A second press at 12000 ms (2000 ms
			// later) exits. A press at 14000 ms instead (4000 ms later) shows the toast again and
			// resets the time.
			if (System.currentTimeMillis() - lastBackTime > 3000L) {
				ToastUtil.showToast(context, "再按一次退出程序");
				lastBackTime = System.currentTimeMillis();
			} else {
				// The location client is stopped before every activity is finished and the process
				// exits.
				if (HSHApplication.locationClient != null) {
					HSHApplication.locationClient.stop();
				}
				AppExitHelper.finishAll();
				AppExitHelper.exit(context);

			}
			// Consuming the key stops the default back handling from finishing just this activity.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
