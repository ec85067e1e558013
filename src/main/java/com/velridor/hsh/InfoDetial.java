/*
 * Shows the detail screen for one discount item. onCreate reads the serialized "info" extra,
 * builds an ADDetailConditionCondition from its DID and the current user id, shows a loading toast
 * and starts InfoDetailDataThread. The static showDetail fills the injected views from an
 * ADDetailCondition. It works out the distance from AppState.defaultLocation, starts one thread
 * for the banner and one image-load thread for each picture URL, and stores orderTel for the call
 * button. onClick handles comment, call, route and back taps, and the comment and route cases run
 * only once the detail field has been set.
 */
package com.velridor.hsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.utils.DistanceUtil;
import com.velridor.base.ConfirmMenuPopup;
import com.velridor.base.TitleView;
import com.velridor.hsh.view.BussCommentList;
import com.velridor.hsh.view.LineList;
import com.velridor.model.ADDetailCondition;
import com.velridor.model.ADDetailConditionCondition;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.DaoHangParamModel;
import com.velridor.model.GeoPointModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageLoader;
import com.velridor.util.PhoneDialer;
import com.velridor.util.ToastUtil;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 优惠资讯详情
 */
public class InfoDetial extends BaseActivity {
	/**
	 * The activity's own Context, used for the comment intent, the dialer and the loading toast.
	 */
	Context context = this;

	@InjectView(R.id.title_name)
	TextView nameView;
	@InjectView(R.id.title_deal_name)
	TextView dealNameView;
	@InjectView(R.id.company_title)
	TextView companyView;
	@InjectView(R.id.business_address)
	TextView addressView;
	@InjectView(R.id.distance)
	TextView distanceView;
	@InjectView(R.id.deal_ecplaination)
	TextView descriptionView;
	@InjectView(R.id.deal_notice)
	TextView noticeView;
	@InjectView(R.id.top_picture)
	ImageView bannerImage;
	@InjectView(R.id.deal_picture_1)
	ImageView picImage1;
	@InjectView(R.id.deal_picture_2)
	ImageView picImage2;
	@InjectView(R.id.deal_picture_3)
	ImageView picImage3;
	@InjectView(R.id.deal_picture_4)
	ImageView picImage4;
	@InjectView(R.id.more_button)
	TextView morePicButton;
	@InjectView(R.id.deal_picture_layout)
	LinearLayout picLayout;

	ScrollView scrollView;
	RatingBar ratingBar;
	TextView commentCountView;

	/**
	 * Set by showDetail from picSrc split on commas. Indices 0 to 3 feed picImage1 to picImage4.
	 */
	String[] picUrls;
	/**
	 * Starts empty, so a call tap before the details arrive passes "" to the dialer rather than
	 * null.
	 */
	String orderTel = "";
	private String pendingKey = null;
	private LinearLayout commentLayout;
	private ADInfoModelForList infoModel = null;
	ImageLoader imageLoader = null;
	ImageLoader asyncLoader = null;
	ConfirmMenuPopup dialog = null;
	private SpannableString spannableTitle = null;
	String picSrc = null;
	String bannerSrc = null;
	private ADDetailConditionCondition detailQuery = null;
	ADDetailCondition detail = null;
	int screenWidth = 0;

	List<ADInfoModelForList> infoList;

	/**
	 * True only for a non-null, non-empty string. A string of spaces counts as non-empty.
	 */
	private static boolean isNonEmpty(String str) {
		return str != null && !"".equals(str);
	}

	private View.OnClickListener actionListener = new InfoActionClickListener(this);

	/**
	 * imageview点击事件
	 */
	View.OnClickListener imageClickListener = new InfoDetailImageClickListener(this);

	Handler detailHandler = new InfoDetailHandler(this);

	/**
	 * 将详情数据填充到界面
	 */
	static void showDetail(InfoDetial activity, ADDetailCondition condition) {
		if (condition != null) {
			activity.nameView.setText(condition.ComName);
			activity.dealNameView.setText(condition.DName);
			String comName = condition.ComName;
			String address = condition.BAdress;
			String description = condition.DDescription;
			String notice = condition.UserNotice;
			String.valueOf(condition.OriginalCost);
			String.valueOf(condition.DiscountPrice);
			// Kept on the activity so that the call case in onClick can dial it later.
			activity.orderTel = condition.OrderTel;
			GeoPointModel myLocation = AppState.defaultLocation;
			String latitudeStr = condition.getLoc_latitude();
			String longitudeStr = condition.getLoc_longitude();
			String distance;
			// Distance has three outcomes. A formatted value when both points are usable. The
			// "正在计算" text when any coordinate is zero or below. An empty string when there is no
			// current location or either coordinate string is null or empty.
			if (myLocation != null && latitudeStr != null
					&& !latitudeStr.equals("") && longitudeStr != null
					&& !longitudeStr.equals("")) {
				double myLatitude = myLocation.getLatitude();
				double myLongitude = myLocation.getLongitude();
				// A non-numeric coordinate string makes parseDouble throw, and nothing in
				// showDetail catches it.
				double latitude = Double.parseDouble(latitudeStr);
				double longitude = Double.parseDouble(longitudeStr);
				// Any coordinate at or below 0.0 is treated as unknown. For example, a latitude of
				// 0.0 or any negative (southern or western) value leads to the "正在计算" text.
				if (!(myLatitude <= 0.0) && !(myLongitude <= 0.0)
						&& !(latitude <= 0.0) && !(longitude <= 0.0)) {
					GeoPointModel businessPoint = new GeoPointModel(latitude,
							longitude);
					distance = CommonUtils.formatDistance(DistanceUtil
							.getDistance(myLocation.getPoint(),
									businessPoint.getPoint()));
				} else {
					distance = "正在计算";
				}
			} else {
				distance = "";
			}
			int starLevel = condition.StarLevel;
			int commendCount = condition.CommendCount;
			activity.ratingBar.setRating(starLevel);
			// For example, a CommendCount of 12 shows "12人评分".
			activity.commentCountView.setText(new StringBuilder(String
					.valueOf(commendCount)).append("人评分").toString());
			activity.bannerSrc = condition.getBannerSrcBig();
			activity.picSrc = condition.getPicSrcBig();
			if (TextUtils.isEmpty(comName)) {
				activity.companyView.setText("暂无商户信息");
			} else {
				activity.companyView.setText(comName);
			}
			if (TextUtils.isEmpty(address)) {
				activity.addressView.setText("暂无商户地址信息");
			} else {
				activity.addressView.setText(address);
			}
			if (TextUtils.isEmpty(description)) {
				activity.descriptionView.setText("暂无相关信息");
			} else {
				activity.descriptionView.setText(description);
			}
			if (TextUtils.isEmpty(notice)) {
				activity.noticeView.setText("暂无相关信息");
			} else {
				activity.noticeView.setText(notice);
			}
			// An empty distance shows "暂无". Otherwise the text is prefixed with " 距我: ", so "正在计算"
			// is shown with that prefix too.
			if (distance != null && !"".equals(distance)) {
				activity.distanceView.setText(" 距我: " + distance);
			} else {
				activity.distanceView.setText("暂无");
			}
			// The banner is fetched by a separate thread only when bannerSrc is non-empty.
			// Otherwise the banner is removed from the layout.
			if (activity.bannerSrc != null && !activity.bannerSrc.equals("")) {
				new InfoDetailFetchThread(activity).start();
			} else {
				activity.bannerImage.setVisibility(View.GONE);
			}
			if (activity.picSrc != null && !activity.picSrc.equals("")) {
				// String.split drops trailing empty entries. "a,b," gives length 2. "a,,b" keeps
				// an empty middle entry, which isNonEmpty then skips. "," gives length 0, so none
				// of the branches below run and the picture row stays as laid out.
				activity.picUrls = activity.picSrc.split(",");
				int length = activity.picUrls.length;
				// With exactly four URLs the more button is made unclickable. With more than four
				// its clickability is left as it was.
				if (length == 4) {
					activity.morePicButton.setClickable(false);
				}
				// Only the first four URLs are loaded here. Each slot gets the click listener only
				// if its URL is non-empty.
				if (length >= 4) {
					if (isNonEmpty(activity.picUrls[0])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[0],
								activity.picImage1).start();
						activity.picImage1
								.setOnClickListener(activity.imageClickListener);
					}
					if (isNonEmpty(activity.picUrls[1])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[1],
								activity.picImage2).start();
						activity.picImage2
								.setOnClickListener(activity.imageClickListener);
					}
					if (isNonEmpty(activity.picUrls[2])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[2],
								activity.picImage3).start();
						activity.picImage3
								.setOnClickListener(activity.imageClickListener);
					}
					if (isNonEmpty(activity.picUrls[3])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[3],
								activity.picImage4).start();
						activity.picImage4
								.setOnClickListener(activity.imageClickListener);
					}
					activity.morePicButton.setVisibility(View.VISIBLE);
				} else if (length == 3) {
					if (isNonEmpty(activity.picUrls[0])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[0],
								activity.picImage1).start();
						activity.picImage1
								.setOnClickListener(activity.imageClickListener);
					}
					if (isNonEmpty(activity.picUrls[1])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[1],
								activity.picImage2).start();
						activity.picImage2
								.setOnClickListener(activity.imageClickListener);
					}
					if (isNonEmpty(activity.picUrls[2])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[2],
								activity.picImage3).start();
						activity.picImage3
								.setOnClickListener(activity.imageClickListener);
					}
					// INVISIBLE keeps the empty fourth slot's space, so the three pictures keep
					// their positions.
					activity.picImage4.setVisibility(View.INVISIBLE);
					activity.morePicButton.setClickable(false);
				} else if (length == 2) {
					if (isNonEmpty(activity.picUrls[0])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[0],
								activity.picImage1).start();
						activity.picImage1
								.setOnClickListener(activity.imageClickListener);
					}
					if (isNonEmpty(activity.picUrls[1])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[1],
								activity.picImage2).start();
						activity.picImage2
								.setOnClickListener(activity.imageClickListener);
					}
					// GONE removes the unused slots. The one-picture case keeps slot 2 INVISIBLE,
					// which leaves room beside the first picture.
					activity.picImage3.setVisibility(View.GONE);
					activity.picImage4.setVisibility(View.GONE);
					activity.morePicButton.setClickable(false);
				} else if (length == 1) {
					if (isNonEmpty(activity.picUrls[0])) {
						new InfoDetailImageLoadThread(activity, activity.picUrls[0],
								activity.picImage1).start();
						activity.picImage1
								.setOnClickListener(activity.imageClickListener);
					}
					activity.picImage2.setVisibility(View.INVISIBLE);
					activity.picImage3.setVisibility(View.GONE);
					activity.picImage4.setVisibility(View.GONE);
					activity.morePicButton.setClickable(false);
				}
			} else {
				// With no picSrc at all, the whole picture row is hidden.
				activity.picLayout.setVisibility(View.GONE);
			}
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.business_comment:
			if (detail != null) {
				Intent intent = new Intent(context, BussCommentList.class);
				// BID is cast to int before it is put in the intent, while DID is passed with its
				// own type.
				intent.putExtra("BID", (int) detail.BID);
				intent.putExtra("DID", detail.DID);
				startActivity(intent);
			}
			break;
		case R.id.call:
			// Uses whatever showDetail stored, which may still be "" if the details have not
			// loaded.
			PhoneDialer.showPhoneChoice(context, orderTel);
			break;
		case R.id.line:
			DaoHangParamModel paramModel = null;
			if (detail != null) {
				paramModel = new DaoHangParamModel();
				// Route type "bus". The coupon screen uses "dri" for the same LineList screen.
				paramModel.setDaoHangType("bus");
				paramModel.setShortName(detail.ComName);
				paramModel.setBAdress(detail.BAdress);
				paramModel.setLoc_latitude(detail.getLoc_latitude());
				paramModel.setLoc_longitude(detail.getLoc_longitude());
				CommonUtils.openActivity(this, LineList.class, "businessinfo",
						paramModel);
			}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_info_detial);
		// The scroll view, rating bar and comment count view are looked up by hand, unlike the
		// @InjectView fields.
		scrollView = (ScrollView) findViewById(R.id.deal_content_block);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width of the default display in pixels.
		screenWidth = dm.widthPixels;
		ShareSDK.initSDK(this);
		imageLoader = new ImageLoader(this);
		asyncLoader = new ImageLoader(this);

		// The banner and the more button always get the image listener. The thumbnails get it only
		// in showDetail, when their URL is non-empty.
		bannerImage.setOnClickListener(imageClickListener);
		morePicButton.setOnClickListener(imageClickListener);

		commentLayout = (LinearLayout) this.findViewById(R.id.business_comment);
		ratingBar = (RatingBar) this
				.findViewById(R.id.business_commet_rating_num);
		commentCountView = (TextView) this.findViewById(R.id.business_info_num);

		TitleView titleView = (TitleView) findViewById(R.id.title_view);
		titleView.setTitle("优惠资讯");

		// 调用intent,初始化实体类
		infoModel = (ADInfoModelForList) this.getIntent().getSerializableExtra(
				"info");

		// Without the "info" extra no query is sent, and the views keep their layout defaults.
		if (infoModel != null) {
			ADInfoModelForList listModel = infoModel;
			detailQuery = new ADDetailConditionCondition();
			detailQuery.DID = listModel.DID;
			// The user id from AppState is turned into a string for the query's UID.
			detailQuery.setUID(new StringBuilder(String.valueOf(AppState
					.getUserId(this))).toString());
			ToastUtil.showLoading(context, "正在加载...");
			new InfoDetailDataThread(this, detailQuery).start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
