/*
 * Runs the nearby-services screen. It fills the city label from saved preferences or a fixed
 * default, shows the cached location's address without the province, and opens listing, search,
 * city-picker and other main screens from button clicks. Category buttons pass a numeric id to
 * openCategory, which builds a ClassModel and hands it to CommList under the "fenlei" extra. A
 * city picked in SelectCityList comes back through onActivityResult, and a second back press
 * within three seconds stops location updates and exits the app.
 */
package com.velridor.hsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.velridor.application.HSHApplication;
import com.velridor.database.ServeClassOperation;
import com.velridor.hsh.view.CommList;
import com.velridor.hsh.view.SearchComm;
import com.velridor.hsh.view.SelectCityList;
import com.velridor.model.ClassModel;
import com.velridor.util.AppExitHelper;
import com.velridor.util.CommonUtils;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class NearbyActivity  extends BaseActivity {

	@InjectView(R.id.text_location_city)
	private TextView cityText;
	
	@InjectView(R.id.text_location)
	TextView addressText;
	
	
	private Context context = this;
	
	BDLocation location = null;
	
	private long lastBackPressTime;
	private int requestCode = 0;
	String province;
	
	String address;

	Handler handler;

	/**
	 * Builds the category passed to CommList. Id -1 gets a synthetic all-services model; any other
	 * id is looked up in the local class table, and when that returns null a model is made from
	 * the fixed id-to-name switch below, so an id outside the switch gets an empty name. Both
	 * synthetic paths take the city from the city label, with an empty area.
	 */
	private void openCategory(int categoryId){
		ClassModel cm = null;
		
		if(categoryId != -1){
			ServeClassOperation sco = ServeClassOperation.getInstance(context);
			cm = sco.getClassById(String.valueOf(categoryId));
		}else{// 查询所有分类数据
			cm = new ClassModel();
			cm.ClassID = categoryId;
			cm.ClassName = "所有服务";
			cm.SignID = "1";
			cm.cityName = cityText.getText().toString().trim();
			cm.cityAreaName = "";
		}
		
		if(cm == null){
			String cname = "";
			cm = new ClassModel();
			cm.ClassID = categoryId;
			switch (categoryId)
			{
			case 1:
				cname = "美食";
				break;
	    	case 2:
	    		cname = "酒店";
	    		break;
	    	case 4:
	    		cname = "娱乐";
	    		break;
	    	case 52:
	    		cname = "电影";
	    		break;
	    	case 142:
	    		cname = "丽人";
	    		break;
	    	case 149:
	    		cname = "生活服务";
	    		break;
			}
			cm.ClassName = cname;
			cm.SignID = "1";
			cm.cityName = cityText.getText().toString().trim();
			cm.cityAreaName = "";
		}
		
		Intent it = new Intent(context,CommList.class);
		it.putExtra("fenlei", cm);
		startActivity(it);
	}
	
	private void refreshCity() {
		
		String cityname = PrefsUtil.getString(context, "city");
		
		// A saved city wins; a null or empty value falls back to the fixed default city.
		if(cityname == null || cityname.equals(""))
			cityname = "衡水市";
		
		cityText.setText(cityname);
		
		location = this.app.location;
		if(location == null) {
			// With no cached location, locating is handed to locateTask and the address label
			// keeps its current text.
			executor.execute(locateTask);
		}else{
			province = location.getProvince();
			address = location.getAddrStr();// 详细地址信息
			if(province != null && address != null && !"".equals(address)){
				// Removes every occurrence of the province, e.g. province "P" and address "P City
				// Street" leave " City Street".
				address = address.replace(province, "");
				
				addressText.setText(""+address);
			}else{
				addressText.setText("定位失败");
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// Only the result code is checked, so any result that is RESULT_OK and carries a
		// "cityname" extra updates the label; other results leave it as it is.
		switch (resultCode) {
		case RESULT_OK:
			Bundle bundle = data.getExtras();
			if(bundle != null){
				String cityName = bundle.getString("cityname");
				cityText.setText(cityName);
			}
			break;

		default:
			break;
		}
	}

	public void onClick(View view){
		
		switch (view.getId()) {
		case R.id.btn_main_usercenter:
			CommonUtils.openActivity(context,PersonalCenterActivity.class);
			finish();
			break;
		case R.id.btn_main_more:
			CommonUtils.openActivity(context,MoreActivity.class);
			finish();
			break;
		case R.id.btn_main_index:
			CommonUtils.openActivity(context,HSHMainActivity.class);
			finish();
			break;
		case R.id.btn_category_meishi:
			openCategory(1);
			break;
		case R.id.btn_category_jiudian:
			openCategory(2);
			break;
		case R.id.btn_category_yule:
			openCategory(4);
			break;
		case R.id.btn_category_dianying:
			openCategory(52);
			break;
		case R.id.btn_category_liren:
			openCategory(142);
			break;
		case R.id.btn_category_shenghuo:
			openCategory(149);
			break;
			
		case R.id.btn_search:
			CommonUtils.openActivity(context,SearchComm.class);
			break;
			
		case R.id.text_location_city:
		case R.id.btn_select_city:
			Intent it = new Intent(context,SelectCityList.class);
			startActivityForResult(it, requestCode);
			break;
		case R.id.text_location:
			refreshCity();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.layout_nearby_services_main);
	
		handler = new Handler();

		// refreshCity below replaces this text at once with the stored or default city.
		cityText.setText("附近");
		
		((ImageView) findViewById(R.id.btn_main_nearby_selected)).setImageResource(R.drawable.ic_fujick);
		
		refreshCity();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			
			// lastBackPressTime starts at 0, so the first press always shows the hint. A second
			// press 2000 ms later exits; one 4000 ms later shows the hint again and restarts the
			// window.
			if(System.currentTimeMillis() - lastBackPressTime >3000){
				ToastUtil.show(context, "再按一次退出程序");
				lastBackPressTime =  System.currentTimeMillis();
			}else{
				if(HSHApplication.locationClient!=null){
					HSHApplication.locationClient.stop();
				}
				AppExitHelper.finishAll();
				AppExitHelper.exit(context);
			}
			
        	return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	
/**
 * Submitted by refreshCity whenever the application has no cached location.
 */
public Runnable locateTask = new PostRunner(this);
	
	public Runnable updateTask = new LocationUpdater(this);
}
