/*
 * Drives the home page: a city picker, a looping banner carousel, category shortcuts and a short
 * list of discount activities. onViewCreated wires the clicks, sizes the banner from the screen
 * width and saves the starting city, which also builds the banners. It then registers a receiver
 * for the banner action, shows a restored activity list or requests one, rebuilds the banners and
 * posts the auto-scroll runnable. Banners come from images cached in AppState; with none cached, a
 * portal load is requested for the city in portalCondition. A city picked in SelectCityList
 * returns through onActivityResult, which saves it and reloads the list.
 */
package com.velridor.hsh.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velridor.database.AreaDao;
import com.velridor.database.ServeClassOperation;
import com.velridor.hsh.R;
import com.velridor.hsh.view.ActivityList;
import com.velridor.hsh.view.InfoListActivity;
import com.velridor.hsh.view.SearchComm;
import com.velridor.hsh.view.SelectCityList;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ADSearchCondition;
import com.velridor.model.AreaModel;
import com.velridor.model.ClassModel;
import com.velridor.model.GeoPointModel;
import com.velridor.model.GetBusinessDetailModel;
import com.velridor.model.MainImageSrc;
import com.velridor.model.ProtalCondition;
import com.velridor.ui.MyScrollViewAndViewPage;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageStoreManager;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

import roboguice.inject.InjectView;

// 首页
public class FragMainPage extends BaseFrag implements View.OnClickListener {
  @InjectView(R.id.bannerIndicatorLayout)
  LinearLayout bannerIndicator;
  @InjectView(R.id.hottestLayout)
  private LinearLayout categoryLayoutOne;
  @InjectView(R.id.hotelLayout)
  private LinearLayout categoryLayoutTwo;
  @InjectView(R.id.restaurantLayout)
  private LinearLayout categoryLayoutThree;
  @InjectView(R.id.funDrinkLayout)
  private LinearLayout categoryLayoutFour;
  @InjectView(R.id.carLayout)
  private LinearLayout categoryLayoutFive;
  @InjectView(R.id.livingServiceLayout)
  private LinearLayout categoryLayoutSix;
  @InjectView(R.id.otherLayout)
  private LinearLayout categoryLayoutSeven;
  @InjectView(R.id.lotteryLayout)
  private LinearLayout lotteryLayout;
  /**
   * cityLabelView and cityText are injected from the same view ID, so both names refer to one
   * TextView: the one clicked to pick a city and the one showing its name.
   */
  @InjectView(R.id.cityText)
  private TextView cityLabelView;
  @InjectView(R.id.cityText)
  private TextView cityText;
  @InjectView(R.id.cityArrowView)
  private ImageView cityArrowView;
  @InjectView(R.id.discountLabelView)
  private TextView discountLabelView;
  @InjectView(R.id.discountMoreView)
  private TextView discountMoreView;
  @InjectView(R.id.bannerView)
  ViewPager bannerPager;
  @InjectView(R.id.searchButton)
  private ImageView searchButton;
  private View rootView;
  private int requestCodeCity = 0;
  private int cityId;
  @InjectView(R.id.bannerIcon)
  private ImageView bannerEmptyView;
  @InjectView(R.id.bannerLayout)
  private View bannerContainer;
  ArrayList<ADInfoModelForList> activityList;

  GeoPoint userLocation;
  private HSHApplication application;

  /**
   * Fallback size in pixels. onViewCreated replaces both with the screen width and width / 1.91,
   * and refreshBanners resets the height to the scaled bitmap's height.
   */
  int bannerHeight = 120;
  int bannerWidth = 320;
  Handler handler;

  Context activityContext;
  /**
   * Pager page shown after a rebuild. Page 1 is the first real image, since page 0 holds a copy of
   * the last one; onViewCreated restores this value from saved state.
   */
  int savedPagerPosition = 1;
  /**
   * Static, so it is shared by all instances; onViewCreated replaces it with an empty list before
   * saveCity rebuilds the banners into it.
   */
  static ArrayList<MainImageSrc> bannerList;
  private BroadcastReceiver cityChangeReceiver = new BannerReceiver(this);
  @InjectView(R.id.mainScroll)
  private MyScrollViewAndViewPage scrollView;

  private int savedScrollY = 0;

  private ActivityAdapter activityAdapter = null;
  private AdapterView.OnItemClickListener activityItemClickListener = new AdItemClickListener(this);

  /**
   * Holds the latest discount-list request, replaced on each loadActivityList call.
   */
  private VolleyApiRequest discountRequest = null;

  /**
   * Opens the discount-list screen for a category after finding it in the local class table,
   * looked up with the ID as a string. A missing row, or a row whose ClassID differs, shows an
   * error toast instead. The category shortcuts call this with fixed IDs.
   */
  void openClassList(int classId) {
    ServeClassOperation.getInstance(activityContext);
    ClassModel classInfo = ServeClassOperation.getClassById(Integer.toString(classId));

    if (classInfo != null && classInfo.ClassID == classId) {
      int tejiaType = classInfo.getDisTypeID();
      CommonUtils.openActivity(activityContext, ActivityList.class, "typeID", 1, "title",
          classInfo.ClassName, "classID", classInfo.ClassID);
    } else {
      ToastUtil.showToast(activityContext, "出错，请退出重新进入");
    }
  }

  // 供回调类显示活动列表
  static void showActivityList(FragMainPage page, ArrayList<ADInfoModelForList> adList) {
    page.showActivityList(adList);
  }

  /**
   * Stores the chosen city and rebuilds the banners for it. A name not found in AreaDao still gets
   * an AreaModel with area ID -1, so prefs, AppState and portalCondition always receive an ID.
   */
  private void saveCity(String city) {
    AreaDao.getInstance(activityContext);
    AreaModel am = AreaDao.getAreaByName(city);

    if (am == null) {
      am = new AreaModel();
      am.setAreaName(city);
      am.setAreaID(-1);
    }

    PrefsUtil.putString(activityContext, "city", city);

    PrefsUtil.putInt(activityContext, "cityId", am.getAreaID());

    AppState.setSelectedArea(am);
    portalCondition.setCityid(am.getAreaID());

    refreshBanners();
  }

  /**
   * Scrolls back to the saved offset. For a non-null list, it shows the list and its More link
   * with a new adapter. A null list leaves the section as it was, which stays hidden if
   * onActivityResult hid it.
   */
  private void showActivityList(final ArrayList<ADInfoModelForList> adList) {
    scrollView.smoothScrollTo(0, savedScrollY);

    ListView activityListView = (ListView) rootView.findViewById(R.id.discountListView);
    if (adList != null) {
      activityListView.setVisibility(View.VISIBLE);

      (rootView.findViewById(R.id.discountMoreView)).setVisibility(View.VISIBLE);
      activityAdapter = new ActivityAdapter(activityContext, adList);
      // Sort order 7 matches the OrderByEnum sent in loadActivityList.
      activityAdapter.setOrderBy(7);
      activityListView.setAdapter(activityAdapter);
      CommonUtils.fixListViewHeight(activityListView);
      activityListView.setOnItemClickListener(activityItemClickListener);
    }
  }


  /**
   * Rebuilds the carousel from AppState's cached images, padded for looping. Three images A, B, C
   * become C, A, B, C, A, so pages 0 and 4 mirror pages 3 and 1. With no cached images, it shows
   * the empty-banner view and requests the portal data for the current city instead.
   */
  final void refreshBanners() {
    ArrayList<MainImageSrc> mainImageSrcs = AppState.getMainImages();
    if (mainImageSrcs != null && mainImageSrcs.size() > 0) {
      bannerList.clear();
      // 首尾各补一张，用于循环滑动
      for (int i = 0; i < mainImageSrcs.size() + 2; i++) {
        if (i == 0) {
          bannerList.add(mainImageSrcs.get(mainImageSrcs.size() - 1));
        } else if (i == mainImageSrcs.size() + 1) {
          bannerList.add(mainImageSrcs.get(0));
        } else {
          bannerList.add(mainImageSrcs.get(i - 1));
        }
      }

      bannerEmptyView.setVisibility(View.GONE);
      bannerContainer.setVisibility(View.VISIBLE);
      int count = bannerList.size();

      ArrayList<ImageView> imageList = new ArrayList<ImageView>();
      String bannersPrefix = "http://portal.example/"; // as ApiClient.cacheBannerImages stores them
      for (int i = 0; i < count; i++) {
        ImageView imageView = new ImageView(activityContext);
        Bitmap source =
            ImageStoreManager.getInstance().getBitmap(bannersPrefix + bannerList.get(i).getBannerSrc(),
                activityContext);
        // An image with no stored bitmap is skipped, so the adapter can get fewer pages than
        // bannerList has entries.
        if (source != null) {
          Bitmap bmp = Bitmap.createScaledBitmap(source, bannerWidth, bannerHeight, true);
          imageView.setImageBitmap(bmp);
          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
          // This value becomes the pager's layout height below.
          bannerHeight = bmp.getHeight();

          imageView.setOnClickListener(new BannerClickListener(this));

          imageList.add(imageView);
        }
      }


      int bannerIndicatorCount = bannerIndicator.getChildCount();

      // Dot 0 starts enabled; it is the dot for page 1, the first real image.
      for (int i = 0; i < bannerIndicatorCount; i++) {
        ImageView imageView = (ImageView) bannerIndicator.getChildAt(i);
        imageView.setTag(Integer.valueOf(i));

        imageView.setEnabled(i == 0 ? true : false);
      }

      bannerPager.setAdapter(new SlideImageAdapter(activityContext, imageList));
      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, bannerHeight);
      bannerPager.setLayoutParams(layoutParams);
      bannerPager.setOnPageChangeListener(new BannerPageListener(this));
      // Item 1 is the first real image; a restored position is used when there is one.
      bannerPager.setCurrentItem(savedPagerPosition);

    } else {
      bannerEmptyView.setVisibility(View.VISIBLE);
      bannerContainer.setVisibility(View.GONE);
      // portalCondition carries the city ID set by saveCity or onViewCreated.
      AppState.getNetworkService().loadPortal(activityContext, portalCondition);
    }
  }

  ProtalCondition portalCondition = new ProtalCondition(); // saveCity's banner request needs the city

  /**
   * Requests the first page of 10 discount activities with TypeID 2, for classId and the current
   * city, sorted by order 7. The query is made near the user when a location is known, and the
   * response goes to ADListCallback.
   */
  private void loadActivityList() {
    ADSearchCondition queryCondition = new ADSearchCondition();
    queryCondition.TypeID = 2;
    queryCondition.ClassID = classId;
    String uid = String.valueOf(AppState.getUserId(context));
    queryCondition.UID = new StringBuilder(uid).toString();
    // getCityId reads BaseFrag.context, set in onCreateView, so this must run after the view
    // exists.
    queryCondition.CityID = getCityId();
    queryCondition.CityAreaID = -1;
    queryCondition.OrderByEnum = 7;

    GeoPointModel location = application.getGeoPoint();
    // userLocation takes precedence. GeoPoint stores microdegrees, so 38123456 becomes 38.123456.
    // With neither location, the coordinates are left unset.
    if (userLocation != null) {
      queryCondition.Loc_latitude = userLocation.getLatitudeE6() / 1E6;
      queryCondition.Loc_longitude = userLocation.getLongitudeE6() / 1E6;
    } else if (location != null) {
      queryCondition.Loc_latitude = location.getLatitude();
      queryCondition.Loc_longitude = location.getLongitude();
    }
    queryCondition.setPagesize(10);
    queryCondition.setPageindex(1);

    ADListCallback callback = new ADListCallback(this);
    String api = "http://app.example/HttpAPI/DiscountActivity.ashx?act=getlistactivdetails";
    discountRequest = new VolleyApiRequest(api, queryCondition, callback);
    VolleyHelper.add(discountRequest);
  }

  /**
   * handler is null until onViewCreated creates it; removing the runnable stops any pending
   * auto-scroll step.
   */
  private void cancelAutoScroll() {
    if (handler != null) {
      handler.removeCallbacks(bannerAutoScroll);
    }
  }
  /**
   * Shows a loading message and posts a request for one business's details. The username goes both
   * in the query string, next to the auto-login sign, and as UNO in the body; the reply goes to
   * MerchantInfoCallback.
   */
  public final void openBusinessInfo(String bid) {
    ToastUtil.showLoading(activityContext, "正在获取商户信息,请稍候...");
    String api = "http://app.example/HttpAPI/BusinessinformationAPI.ashx?act=getuserdetail&uno="
        + AppState.getUsername(context) + "&sign=" + AppState.getAutoLoginParam(context);
    GetBusinessDetailModel gbdModel = new GetBusinessDetailModel();
    gbdModel.setBID(bid);
    gbdModel.setUNO(AppState.getUsername(context));

    MerchantInfoCallback callback = new MerchantInfoCallback(this);

    VolleyHelper.add(new VolleyApiRequest(api, gbdModel, callback));
  }

  @Override
  public void onActivityResult(int requestCodeCity, int resultCodeCity, Intent data) {
    // Only the result code is checked, so any RESULT_OK reaching this fragment is handled as a
    // city choice; the request code is not compared.
    switch (resultCodeCity) {
      case Activity.RESULT_OK:
        Bundle bundle = data.getExtras();

        if (bundle != null) {
          String city = bundle.getString("cityname");
          this.cityText.setText(city);
          saveCity(city);

        }

        // saveCity set AppState's selected area, so getCityId returns that area's ID, or -1 for an
        // unknown city. With no extras, the previous city stays and the list still reloads.
        cityId = getCityId();
        portalCondition.setCityid(cityId);
        // The list stays hidden until showActivityList gets a non-null list.
        rootView.findViewById(R.id.discountListView).setVisibility(View.GONE);
        loadActivityList();
        break;

      default:
        break;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cityText:
        startActivityForResult(new Intent(activityContext, SelectCityList.class), requestCodeCity);
        break;
      case R.id.cityArrowView:
        startActivityForResult(new Intent(activityContext, SelectCityList.class), requestCodeCity);
        break;
      case R.id.searchButton:
        CommonUtils.openActivity(activityContext, SearchComm.class);
        break;
      case R.id.hottestLayout:
        openClassList(1);
        break;
      case R.id.hotelLayout:
        openClassList(52);
        break;
      case R.id.restaurantLayout:
        openClassList(4);
        break;
      case R.id.funDrinkLayout:
        openClassList(149);
        break;
      case R.id.carLayout:
        openClassList(2);
        break;
      case R.id.livingServiceLayout:
        openClassList(142);
        break;
      // Other uses class 136 and opens InfoListActivity with typeID 3 instead of ActivityList,
      // with the same lookup check as openClassList.
      case R.id.otherLayout:
        ServeClassOperation.getInstance(activityContext);
        ClassModel classInfo = ServeClassOperation.getClassById(Integer.toString(136));
        if (classInfo != null && classInfo.ClassID == 136) {
          CommonUtils.openActivity(activityContext, InfoListActivity.class, "typeID", 3,
              "title", classInfo.ClassName, "classID", classInfo.ClassID);
        } else {
          ToastUtil.showToast(activityContext, "出错，请退出重新进入");
        }
        break;

      case R.id.lotteryLayout:
        ToastUtil.showToast(activityContext, "暂无抽奖活动");
        break;
      // Both discount header views open the full list with typeID 2, the TypeID the home query
      // uses, and the same classId.
      case R.id.discountLabelView:
      case R.id.discountMoreView:
        listType = 2;
        CommonUtils.openActivity(activityContext, ActivityList.class, "typeID", 2, "title", "优惠活动",
            "classID", classId);
        break;
      default:
        break;
    }

  }
  int classId = -1;
  private int listType = 1;
  /**
   * Posted in onViewCreated and onResume, and removed in onStop and onDetach.
   */
  public Runnable bannerAutoScroll = new BannerAutoScroller(this);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState); // sets BaseFrag.context
    // Inflated without attaching; the container attaches the returned view. Injected fields are
    // not ready yet and are used from onViewCreated on.
    rootView = inflater.inflate(R.layout.main, container, false);

    return rootView;
  }

  @Override
  public void onDetach() {
    // Clears AppState's cached banner images, so a later refreshBanners finds none until they are
    // loaded again, and then requests them.
    cancelAutoScroll();
    AppState.setMainImages(null);
    if (cityChangeReceiver != null) {
      // activityContext is the context the receiver was registered with in onViewCreated.
      activityContext.unregisterReceiver(cityChangeReceiver);
    }

    super.onDetach();
  }

  @Override
  public void onResume() {
    super.onResume();

    if (scrollView != null) {
      scrollView.smoothScrollTo(0, savedScrollY);
    }

    if (handler != null) {
      // Removing first keeps the runnable from being queued twice, since onViewCreated may have
      // just posted it.
      cancelAutoScroll();
      handler.post(bannerAutoScroll);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back in onViewCreated, where the page becomes savedPagerPosition for the banner
    // rebuild.
    outState.putInt("STATE_POSITION", bannerPager.getCurrentItem());
    outState.putSerializable("ActivityList", activityList);
  }

  @Override
  public void onStop() {
    cancelAutoScroll();
    super.onStop();
  }

  /**
   * Order matters: activityContext and bannerList are set before saveCity, which rebuilds the banners. A
   * saved, non-empty activity list is shown without a new request.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // RoboFragment injects the annotated views in its onViewCreated, so this call must come before
    // any use of them.
    super.onViewCreated(view, savedInstanceState);

    activityContext = getActivity();
    application = (HSHApplication) getActivity().getApplication();
    bannerList = new ArrayList<MainImageSrc>();
    searchButton.setOnClickListener(this);
    categoryLayoutOne.setOnClickListener(this);
    categoryLayoutTwo.setOnClickListener(this);
    categoryLayoutThree.setOnClickListener(this);
    categoryLayoutFour.setOnClickListener(this);
    categoryLayoutFive.setOnClickListener(this);
    categoryLayoutSix.setOnClickListener(this);
    categoryLayoutSeven.setOnClickListener(this);
    lotteryLayout.setOnClickListener(this);
    cityLabelView.setOnClickListener(this);
    cityArrowView.setOnClickListener(this);
    discountLabelView.setOnClickListener(this);
    discountMoreView.setOnClickListener(this);

    final String imagePrefix = HSHApplication.imagePrefix;
    int[] screenSize = CommonUtils.getScreenSize(activityContext);
    bannerWidth = screenSize[0];
    // Banner ratio is 1.91 : 1; for example, a 1080-pixel-wide screen gives a height of (int)
    // 565.4 = 565.
    bannerHeight = (int) (bannerWidth / 1.91);

    String cityName = PrefsUtil.getString(activityContext, "city");
    if (cityName == null || "".equals(cityName)) {
      cityName = "衡水市";
    }

    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, bannerHeight);
    bannerContainer.setLayoutParams(layoutParams);

    cityText.setText(cityName);
    // Saves the city and builds the banners a first time, while portalCondition is still the
    // field's initial object.
    saveCity(cityName);

    IntentFilter filter = new IntentFilter();
    filter.addAction("banner");
    // Registered here and unregistered in onDetach.
    activityContext.registerReceiver(cityChangeReceiver, filter);
    cityId = getCityId();

    // A new condition replaces the one saveCity used, carrying the same city ID from getCityId.
    portalCondition = new ProtalCondition();
    portalCondition.setCityid(cityId);
    if (savedInstanceState != null) {
      savedPagerPosition = savedInstanceState.getInt("STATE_POSITION");
      activityList = (ArrayList<ADInfoModelForList>) savedInstanceState.getSerializable("ActivityList");
      if (activityList != null && activityList.size() > 0) {
        showActivityList(activityList);
      } else {
        loadActivityList();
      }
    } else {
      loadActivityList();
    }

    // Second build: it now uses the pager position restored above and the new portalCondition.
    refreshBanners();

    // Created once and kept across onViewCreated calls, so onResume and cancelAutoScroll use the
    // same handler.
    if (handler == null) {
      handler = new Handler();
    }

    handler.post(bannerAutoScroll);

    scrollView.smoothScrollTo(0, savedScrollY);
  }
}
