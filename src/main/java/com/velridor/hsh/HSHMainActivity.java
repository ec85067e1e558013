/*
 * Drives the app's home screen: a looping banner carousel, a short list of discount activities, a
 * city picker and navigation shortcuts. onCreate restores the cached city through selectCity,
 * which saves it, updates the shared area in AppState and the portal condition, then calls
 * loadBanners. loadBanners uses the images already held in AppState; if there are none, it shows a
 * placeholder and asks the network service for portal data. The activity list is fetched with a
 * Volley request whose callback hands results back through displayActivityList. A Handler posts
 * autoScrollTask to rotate banners; onStop removes it and onRestart posts it again.
 */
package com.velridor.hsh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.adapter.ActivityAdapter;
import com.velridor.adapter.SlideImageAdapter;
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.application.HSHApplication;
import com.velridor.base.ConfirmMenuPopup;
import com.velridor.database.AreaDao;
import com.velridor.database.ServeClassOperation;
import com.velridor.hsh.view.ActivityList;
import com.velridor.hsh.view.InfoListActivity;
import com.velridor.hsh.view.SearchComm;
import com.velridor.hsh.view.SelectCityList;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ADSearchCondition;
import com.velridor.model.AreaModel;
import com.velridor.model.ClassModel;
import com.velridor.model.GeoPointModel;
import com.velridor.model.MainImageSrc;
import com.velridor.model.ProtalCondition;
import com.velridor.ui.MyScrollViewAndViewPage;
import com.velridor.util.AppExitHelper;
import com.velridor.util.AppState;
import com.velridor.util.AppUpdater;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageStoreManager;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class HSHMainActivity extends BaseActivity {
	/**
	 * Starts at 0, so the first back press is always more than 3000 ms after it and only shows the
	 * exit toast.
	 */
	private long lastBackPressTime;
	/**
	 * Static, so it keeps its value while the process lives; the update check in onCreate runs
	 * once per process, not once per activity instance.
	 */
	private static int firstRun = 1;
	private ConfirmMenuPopup loadingDialog = null;
	
	private int requestCode = 0;
	private int listType = 1;
	int classId = -1;
	

	// views
	@InjectView(R.id.scrollview)private MyScrollViewAndViewPage scrollView;
	@InjectView(R.id.changeCity)private TextView cityText;
	@InjectView(R.id.viewpage_placeholder)private ImageView bannerPlaceholder;
	@InjectView(R.id.banner_container)private View bannerContainer;
	
	ViewPager bannerPager;
	LinearLayout indicatorLayout;

	Handler handler;
	ArrayList<ADInfoModelForList> activityList;
	static ArrayList<MainImageSrc> bannerList;

	int bannerHeight = 120;
	int screenWidth = 320;
	int bannerPosition = 1; // 轮播位置
	int currentPage = 1;
	
	ProtalCondition portalCondition = new ProtalCondition(); // selectCity's banner request needs the city
	/**
	 * Posted to the handler by startAutoScroll and removed by stopAutoScroll; it is the same
	 * instance each time, which lets removeCallbacks find it.
	 */
	public Runnable autoScrollTask = new BannerRotator(this);

	GeoPoint userLocation;
	private int cityId;
	private HSHApplication application;
	
	
	/**
	 * 行业分类点击
	 * @param classIdentity
	 */
	void openClassList(int classIdentity){	
		ServeClassOperation classhelper=ServeClassOperation.getInstance(this);
		ClassModel classModel = classhelper.getClassById(Integer.toString(classIdentity));
		// Checks that the returned ClassID matches the requested id, not just that a row came
		// back; otherwise a toast asks the user to restart.
		if(classModel!=null&&classModel.ClassID==classIdentity){
			classModel.getDisTypeID();
			CommonUtils.openActivity(this,ActivityList.class,"typeID",1,"title",classModel.ClassName,"classID",classModel.ClassID);
		}else{
			ToastUtil.showToast(this,"出错，请退出重新进入");
		}
	}
	
	// hands a loaded list to showActivityList
	static void displayActivityList(HSHMainActivity activity, ArrayList list) {
		// Static and takes the activity explicitly, so any helper holding a reference to this
		// activity can deliver a loaded list to the private showActivityList.
		activity.showActivityList(list);
	}
	
	/**
	 * 显示商家活动
	 * @param activityList
	 */
	private void showActivityList(ArrayList<ADInfoModelForList> activityList){
		// Scrolls back to scrollY before the list changes size.
		scrollView.smoothScrollTo(0, scrollY);
		final ListView listView =(ListView)findViewById(R.id.merchantList);
		// A null list leaves the list and its bottom bar unchanged, so they stay hidden if they
		// were hidden.
		if(activityList!=null){
			listView.setVisibility(View.VISIBLE);
			findViewById(R.id.list_layout_bottom).setVisibility(View.VISIBLE);
			listAdapter = new ActivityAdapter(context,activityList);
			listAdapter.setOrderBy(7);
			listView.setAdapter(listAdapter);
			// Called after setAdapter, so the height fix works on the list once its rows are
			// filled in.
			CommonUtils.fixListViewHeight(listView);
			listView.setOnItemClickListener(itemClickListener);
		}
	}
		
	/**
	 * 选择城市
	 * @param data
	 */
	private void selectCity(String data) {
		AreaDao areaHelper = AreaDao.getInstance(this);
		AreaModel areaModel = areaHelper.getAreaByName(data);
		// A city missing from the area table is still accepted, with an area id of -1, so that
		// later requests receive -1 as the city id.
		if(areaModel==null){
			areaModel=new AreaModel();
			areaModel.setAreaName(data);
			areaModel.setAreaID(-1);
		}
		//更新缓存文件中的城市名称和城市Id
		PrefsUtil.putString(HSHMainActivity.this, "city", data);
		// The name and id are saved together so the next onCreate can restore the same city from
		// preferences.
		PrefsUtil.putInt(HSHMainActivity.this, "cityId", areaModel.getAreaID());
		AppState.setSelectedArea(areaModel);
		portalCondition.setCityid(areaModel.getAreaID());
		// Banners are reloaded here because portalCondition now holds the new city id that
		// loadPortal sends.
		loadBanners();
	}
	
	/**
	 * 开启定时任务
	 */
	private void startAutoScroll() {
		// The Handler is created once, on the thread that first calls this method, and is reused
		// after that.
		if (handler == null) {
			handler = new Handler();
		}
		// Posted with no delay; any further scheduling is left to autoScrollTask itself.
		handler.post(autoScrollTask);
	}
	
	/**
	 * 停止自动切换
	 */
	private void stopAutoScroll() {
		// A null handler means auto scroll was never started, so there is nothing to remove.
		if (handler != null) {
			handler.removeCallbacks(autoScrollTask);
		}
	}
	
	/**
	 * 加载轮播图
	 */
	final void loadBanners() {
		ArrayList<MainImageSrc> imageList = AppState.getMainImages();
		// An empty or null image list falls through to the else branch, which shows the
		// placeholder and requests portal data.
		if (imageList != null && imageList.size() > 0) {
			// wrap the list with the last image in front and the first image at the end
			bannerList.clear();
			// Builds n+2 entries so the pager can wrap around: images A,B,C become C,A,B,C,A, with
			// index 1 as the first real image.
			for (int i = 0; i < imageList.size()+2; i++) {
				if (i == 0) {
					bannerList.add(imageList.get(imageList.size() - 1));
				} else if (i == imageList.size() + 1){
					bannerList.add(imageList.get(0));
				} else {
					bannerList.add(imageList.get(i-1));
				}
			}
			bannerPlaceholder.setVisibility(View.GONE);
			bannerContainer.setVisibility(View.VISIBLE);
			int imgCount = bannerList.size();
			ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
			for (int i = 0; i < imgCount; i++) {
				ImageView imgView = new ImageView(this);
				String imageUrl = "http://portal.example/" + bannerList.get(i).getBannerSrc();
				Bitmap originalBitmap = ImageStoreManager.getInstance().getBitmap(imageUrl,this);
				
				// An image whose bitmap cannot be loaded is skipped, so the pager may get fewer
				// views than bannerList has entries.
				if (originalBitmap != null) {
					Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, screenWidth, bannerHeight, true);
					imgView.setImageBitmap(bitmap);
					imgView.setScaleType(ImageView.ScaleType.FIT_XY);
					// Picks up the height of the scaled bitmap, which is the bannerHeight asked
					// for in createScaledBitmap.
					bannerHeight = bitmap.getHeight();
					imgView.setOnClickListener(new BannerClickListener(this, (byte) 0));
					imageViews.add(imgView);
				}
			}
			
			// indicator layout binding
			indicatorLayout = (LinearLayout)findViewById(R.id.indicators);
			int childCount = indicatorLayout.getChildCount();
			for ( int i=0; i<childCount; i++) {
				ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
				imageView.setTag(Integer.valueOf(i));
				// Marks the first indicator as the current one; the others start disabled until
				// the page-change listener updates them.
				imageView.setEnabled(i == 0);
			}
			
			bannerPager.setAdapter(new SlideImageAdapter(this, imageViews));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight);
			bannerPager.setLayoutParams(layoutParams);
			bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this, (byte) 0));
			// Starts on index 1, the first real image, and not on the copy of the last image at
			// index 0.
			bannerPager.setCurrentItem(1);
		} else {
			bannerPlaceholder.setVisibility(View.VISIBLE);
			bannerContainer.setVisibility(View.GONE);
			// A network request is made only when no images are held; loadBanners must then run
			// again once data arrives.
			AppState.getNetworkService().loadPortal(this, portalCondition);
		}
	}
	
	//加载优惠活动
	private void loadDiscountActivities(){
		ADSearchCondition condition=new ADSearchCondition();
		condition.TypeID=2;
		// classId keeps its default of -1 unless changed elsewhere, and that value is sent as the
		// class filter.
		condition.ClassID=classId;
		String userid =String.valueOf(AppState.getUserId(this));
		condition.UID=userid;
		condition.CityID=getAreaId();
		condition.CityAreaID=-1;
		condition.OrderByEnum=7;
		
		GeoPointModel geo=app.getGeoPoint();
		// A location from userLocation takes priority over the application's stored point; with
		// neither, no coordinates are set.
		if(userLocation != null) {
			// GeoPoint stores coordinates in microdegrees, so dividing by 1e6 gives degrees:
			// 37733000 becomes 37.733.
			condition.Loc_latitude=userLocation.getLatitudeE6()/1000000.0d;
			condition.Loc_longitude=userLocation.getLongitudeE6()/1000000.0d;
		} else if (geo != null){
			condition.Loc_latitude=geo.getLatitude();
			condition.Loc_longitude=geo.getLongitude();
		}
		// Only the first page of 10 entries is fetched; the full list opens in ActivityList
		// through the "more" button.
		condition.setPagesize(10);//设置分页数
		condition.setPageindex(1);
		ActivityListCallback listener=new ActivityListCallback(this);
		discountRequest = new VolleyApiRequest("http://portal.example/HttpAPI/DiscountActivity.ashx?act=getlistactivdetails", condition, listener);
		VolleyHelper.add(discountRequest); 			
	}
	
	/**
	 * loads the merchant's details in the background
	 * @param objectId the business' id
	 */
	public final void loadMerchantInfo(String objectId) {
		// The loading toast is shown first; BusinessDetailTask then runs with no input beyond the
		// objectId given to its constructor.
		ToastUtil.showLoadingToast(this,"正在获取商户信息,请稍候...");
		new BusinessDetailTask(this, objectId).execute((Void)null);
	}
	
	
	@Override  
    protected void onActivityResult(int requestCode,  int resultCode,  Intent data){
        // Only resultCode is checked; requestCode is the same for both city buttons, so it does
        // not tell them apart.
        switch(resultCode) {  
            case RESULT_OK:
            	
            	Bundle extras = data.getExtras();  
                // With extras, the city is changed through selectCity, which also reloads the
                // banners; without extras, the current area is used again.
                if(extras!=null){
                	String cityName = extras.getString("cityname");
                	cityText.setText(cityName);
                	//修改配置文件
                	selectCity(cityName);
                }
                cityId = getAreaId();
        	    portalCondition.setCityid(cityId);
        	    // The old list is hidden before the new request, so merchants from the previous
        	    // city are not shown while the new list loads.
        	    findViewById(R.id.merchantList).setVisibility(View.GONE);
                loadDiscountActivities();//更新显示商家
                break;
        }
        
    }
	Context context = this;
	
	public void onClick(View view) {	
		switch (view.getId()) {
			// 城市
			case R.id.changeCity:
				Intent intent = new Intent(HSHMainActivity.this,SelectCityList.class);
				// changeCity and selectCity both open the same picker; the result comes back in
				// onActivityResult.
				startActivityForResult(intent,requestCode);
				break;
			case R.id.selectCity:
				intent = new Intent(HSHMainActivity.this,SelectCityList.class);
				startActivityForResult(intent,requestCode);
				break;
				
			// 搜索
			case R.id.titlebar_searchbtn:
				CommonUtils.openActivity(HSHMainActivity.this, SearchComm.class);			
				break;				
			
			// 首页导航栏
			case R.id.navigate_lifeAndFood:
				openClassList(1);
				break;	
			case R.id.navigate_travelAndHotel:
				openClassList(52);	
				break;				
			case R.id.navigate_cookingStudy:
				openClassList(4);
				break;
			case R.id.navigate_recruitmentAndJob:
				openClassList(149);
				break;
			case R.id.navigate_decoration:
				openClassList(2);
				break;
			case R.id.navigate_healthAndBeauty:
				openClassList(142);	
				break;				
			case R.id.navigate_educationAndTraining:
				ServeClassOperation classhelper=ServeClassOperation.getInstance(this);
				// Class 136 opens InfoListActivity with typeID 3, unlike the other shortcuts,
				// which go through openClassList to ActivityList with typeID 1.
				ClassModel classModel = classhelper.getClassById(Integer.toString(136));
				if(classModel!=null&&classModel.ClassID==136){
				//信息类
					CommonUtils.openActivity(this,InfoListActivity.class,"typeID",3,"title",classModel.ClassName,"classID",classModel.ClassID);
				}else{
					ToastUtil.showToast(this,"出错，请退出重新进入");
				}
				break;	
			case R.id.navigate_overseas:
				ToastUtil.showToast(context,"暂无抽奖活动");
				break;
			// 商户活动(查看更多)
			case R.id.more_activity:
			// Both views open the full discount list with typeID 2 and the current class filter.
			case R.id.list_layout_bottom:
				listType = 2;
				CommonUtils.openActivity(HSHMainActivity.this, ActivityList.class, "typeID", 2, "title","优惠活动","classID",classId);
				
				break;
			//首页底部按钮
			case R.id.personediscount:
				CommonUtils.openActivity(HSHMainActivity.this, PersonalCenterActivity.class);	
				this.overridePendingTransition(0, 0);	
				break;
			//附近
			case R.id.neary:
				CommonUtils.openActivity(context, NearbyActivity.class);		
				this.overridePendingTransition(0, 0);				
				break;
			//更多
			case R.id.more:
				CommonUtils.openActivity(HSHMainActivity.this, MoreActivity.class);		
				this.overridePendingTransition(0, 0);
				break;
				default:
					break;
		}
	}
	private ActivityAdapter listAdapter = null;
	private VolleyApiRequest discountRequest = null;
	private int scrollY=0;
	private AdapterView.OnItemClickListener itemClickListener = new BannerItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mainlayout);
		
		application =(HSHApplication)this.getApplication();
		// bannerList is static but is replaced on every onCreate, so a new instance never sees
		// entries from the previous one.
		bannerList = new ArrayList<MainImageSrc>();
		
		bannerPager = (ViewPager)findViewById(R.id.viewPager1);
		if (HSHApplication.promotionFlag != null) {
			ImageView promotionImg = (ImageView) findViewById(R.id.promotionFlag);
			promotionImg.setImageResource(R.drawable.promotion_flag);
		}
		
		//check update
		if (firstRun == 1) {
			AppUpdater appUpdater = new AppUpdater(HSHMainActivity.this);
			appUpdater.fetchLatestVersion();
			firstRun = 2;
		}
		
		screenWidth = CommonUtils.getScreenSize(this)[0];
		// Sets the banner height for a 1.91 width-to-height ratio: a 720 px wide screen gives
		// (int)(720/1.91) = 376 px.
		bannerHeight = (int) (screenWidth/1.91);
		
		// read cache city from share preference in mobile
		String city = PrefsUtil.getString(HSHMainActivity.this, "city");
		// A missing or empty cached city falls back to a fixed default city.
		if (city==null || "".equals(city)) {
			city = "衡水市";
		}

		// 设置轮播图尺寸
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
		bannerContainer.setLayoutParams(layoutParams);
		
		
		cityText.setText(city);
		// Must run after bannerPager and the banner sizes are set, because selectCity calls
		// loadBanners.
		selectCity(city);
		IntentFilter filter = new IntentFilter();
		filter.addAction("banner");
		// The receiver is registered here and unregistered either in onDestroy or on exit through
		// the back key.
		registerReceiver(bannerReceiver, filter);

		cityId = getAreaId();
		// Replaces the condition that selectCity filled in and sets its city id from getAreaId.
		portalCondition = new ProtalCondition();
	    portalCondition.setCityid(cityId);
	    
	    
	    // After recreation, a saved non-empty list is shown again without a network call; any
	    // other case fetches the list.
	    if (savedInstanceState != null) {
	    	bannerPosition = savedInstanceState.getInt("STATE_POSITION");
	    	activityList = (ArrayList<ADInfoModelForList>)savedInstanceState.getSerializable("ActivityList");
	    	if(activityList!=null&&activityList.size()>0){
	    		showActivityList(activityList);
	    	}else{
				loadDiscountActivities();
	    	}
	    } else {
			loadDiscountActivities();
	    }
        
	    // loadBanners runs a second time here, after the portal condition has been replaced.
	    loadBanners();
	    startAutoScroll();
	    // Uses the stored scroll offset, so the page opens at the position last held.
	    scrollView.smoothScrollTo(0, scrollY);//scroll to the last position
	}

	@Override
	protected void onDestroy() {
		stopAutoScroll();
		if (bannerReceiver != null) {
			unregisterReceiver(bannerReceiver);
			// Set to null so the exit path in onKeyDown and this method never both unregister;
			// unregistering a receiver twice throws IllegalArgumentException.
			bannerReceiver = null;
		}
		super.onDestroy();
	}

	/**
	 * 保存状态
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Saves the pager index, which is an index into the wrapped banner list and not into
		// AppState's image list.
		savedInstanceState.putInt("STATE_POSITION", bannerPager.getCurrentItem());
		savedInstanceState.putSerializable("ActivityList", activityList);
	}
	
	/**
	 * 响应返回按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		//点击返回按钮
		case KeyEvent.KEYCODE_BACK:
			// A back press more than 3 seconds after the last recorded one only shows a toast and
			// starts a new window; a second press within 3 seconds exits.
			if( ( System.currentTimeMillis() - lastBackPressTime ) > 3000 ) {
				ToastUtil.showToast(HSHMainActivity.this, "再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Clearing the shared images means the next launch in this process loads the
				// banners again.
				AppState.setMainImages(null);
				if(bannerReceiver!=null){
					unregisterReceiver(bannerReceiver);
					bannerReceiver = null;
				}
				if (HSHApplication.locationClient != null) {
					HSHApplication.locationClient.stop();
				}
				if (application != null) {
					application.onTerminate();
				}
				
				// All tracked activities are finished before the process exits.
				AppExitHelper.finishAll();
				AppExitHelper.exit(HSHMainActivity.this);
			}
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Registered in onCreate; it gets this activity so it can act on it when the "banner"
	 * broadcast arrives.
	 */
	private BroadcastReceiver bannerReceiver = new BannerReceiver(this);

	@Override
	protected void onStop() {
		// Rotation stops while the screen is not visible and is started again by onRestart, so
		// only one post of the task is pending at a time.
		stopAutoScroll();
		super.onStop();
	}

	@Override
	protected void onResume() {	
		
		super.onResume();
		
		if (scrollView != null) {
			scrollView.smoothScrollTo(0, scrollY);//scroll to the last position	
		}
	}
	
	@Override
    protected void onPause() {
		super.onPause();
    }
	    
	@Override
	protected void onRestart() {
		startAutoScroll();
		super.onRestart();
	}
}
