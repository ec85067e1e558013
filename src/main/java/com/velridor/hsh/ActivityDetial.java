/*
 * Shows one discount activity's detail screen and lets the user claim it, favorite it, share it,
 * open a route or call the merchant. onResume hands the activity id to ADDetailRunnable on the
 * shared executor. setDetail fills every view from an ADDetailCondition and starts the picture
 * loads on that executor. onClick dispatches each tap by view id. The two copies of the people
 * counter and the claim buttons are kept in step. A claim tap also sets needRefresh, so the next
 * onResume loads the details again.
 */
package com.velridor.hsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.utils.DistanceUtil;
import com.velridor.adapter.AdListAdapter;
import com.velridor.base.ConfirmMenuPopup;
import com.velridor.hsh.view.BussCommentList;
import com.velridor.hsh.view.CommDetial;
import com.velridor.hsh.view.LineList;
import com.velridor.hsh.view.ValidationActivity;
import com.velridor.model.ADDetailCondition;
import com.velridor.model.ADDetailConditionCondition;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ActivPageParamModel;
import com.velridor.model.ActivityPage;
import com.velridor.model.CommModel;
import com.velridor.model.DaoHangParamModel;
import com.velridor.model.DelShouCangDiscountActivityCondition;
import com.velridor.model.GeoPointModel;
import com.velridor.model.ShouCangDiscountActivityCondition;
import com.velridor.ui.MyScrollView;
import com.velridor.ui.ScrollListener;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageLoader;
import com.velridor.util.NetworkUtil;
import com.velridor.util.PhoneDialer;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 活动详情
 */
public class ActivityDetial extends BaseActivity implements ScrollListener {
	/**
	 * Used as the Context for toasts, adapters and intents; it is set from this at construction.
	 */
	Context context = this;
	/**
	 * Merchant phone number taken from the detail data; empty until setDetail runs.
	 */
	String orderTel = "";
	private String tag = null;
	ADInfoModelForList adInfo = null;
	ImageLoader loaderMain = null;
	ImageLoader loaderSecondary = null;
	private ConfirmMenuPopup loadingHelper = null;
	/**
	 * Struck-through original price, built in setDetail only when both prices are non-zero.
	 */
	SpannableString strikePrice = null;
	/**
	 * Comma-separated list of picture paths; setDetail splits it into picUrls.
	 */
	String picSrcBig = null;
	String bannerSrcBig = null;
	private ADDetailConditionCondition detailCondition = null;
	/**
	 * Detail data that claimActivity and most onClick branches read. Their detailModel fields are
	 * dereferenced without a null check.
	 */
	ADDetailCondition detailModel = null;
	TextView tvUsageInfo;
	TextView tvValidity;
	TextView tvCountdown;
	private TextView tvDownloadBtn;
	TextView tvValidateHint;
	TextView tvNotice;
	/**
	 * Up to the first four entries are shown as thumbnails.
	 */
	String[] picUrls;
	ListView lvRelated;
	LinearLayout layoutRelated;
	List<ADInfoModelForList> relatedList;
	RatingBar ratingBar;
	TextView tvRatingCount;
	ImageView ivFavorite;
	/**
	 * Screen width in pixels, read from the display metrics in onCreate.
	 */
	int screenWidth = 0;
	private LinearLayout layoutComment;
	MyScrollView scrollView;
	/**
	 * Drives the favorite toggle in onClick; setDetail, onFavoriteAdded and onFavoriteRemoved
	 * update it together with the icon.
	 */
	boolean isFavorite = false;
	int[] locaterLocation = new int[2];
	int[] bottomLocation = new int[2];
	Animation animation = null;
	@InjectView(R.id.store_name)
	TextView tvComName;
	@InjectView(R.id.atdl_actname)
	TextView tvDName;
	@InjectView(R.id.actName)
	TextView tvCompanyName;
	@InjectView(R.id.atdl_buslocation)
	TextView tvAddress;
	@InjectView(R.id.atdl_route)
	TextView tvRoute;
	@InjectView(R.id.store_desc)
	TextView tvDescription;
	@InjectView(R.id.store_cur_price)
	TextView tvPrice;
	@InjectView(R.id.store_origin_price)
	TextView tvOriginalPrice;
	@InjectView(R.id.istdlcur)
	TextView tvPriceSmall;
	@InjectView(R.id.istdlorgin)
	TextView tvOriginalPriceSmall;
	@InjectView(R.id.atdl_pic)
	ImageView ivBanner;
	@InjectView(R.id.istdlpic1)
	ImageView ivPic1;
	@InjectView(R.id.istdlpic2)
	ImageView ivPic2;
	@InjectView(R.id.istdlpic3)
	ImageView ivPic3;
	@InjectView(R.id.istdlpic4)
	ImageView ivPic4;
	@InjectView(R.id.istdlmore)
	TextView tvPicMore;
	@InjectView(R.id.atdl_storepics)
	LinearLayout layoutPics;
	@InjectView(R.id.atdl_download)
	LinearLayout layoutDownload;
	/**
	 * Bound to the layout's secondary button id. The companion field below is bound to the primary
	 * id.
	 */
	@InjectView(R.id.atdl_btndownload_secondary)
	TextView btnDownload;
	@InjectView(R.id.atdl_btndownload)
	TextView btnDownloadSecondary;
	LinearLayout layoutBottom;
	/**
	 * Bound to the secondary count field, but claimActivity and the main counter buttons read this
	 * one. Every counter change writes both fields, so they hold the same value.
	 */
	@InjectView(R.id.atdl_download_count_secondary)
	EditText etCountMain;
	@InjectView(R.id.atdl_download_count)
	EditText etCount;
	TextView tvDType;
	/**
	 * When set, the secondary download button prefers its UserCount, UDNO and UDID over
	 * detailModel's.
	 */
	ActivityPage activityPage;

	/**
	 * 是否需要进入页面时重新请求活动详情
	 */
	private boolean needRefresh = true;

	/**
	 * Upper bound for the people counter; setDetail raises any server value below 1 to 1.
	 */
	int maxEnjoyCount = 1;

	/**
	 * Returns true for any non-null string that has at least one character, so a string of only
	 * spaces counts as present.
	 */
	private static boolean isNotEmpty(String value) {
		if (value != null && !"".equals(value)) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否已下载
	 */
	boolean isDowned;

	/**
	 * Fills the screen from one detail record, and does nothing when it is null. It runs these
	 * groups of steps in order: claimed state, favorite state, counter limit, whether a claim is
	 * needed, download window, distance, rating, status texts, related list, merchant texts,
	 * prices, route label, banner and thumbnails. The picture loads run on the executor, so the
	 * images can arrive after this method returns.
	 */
	static void setDetail(ActivityDetial detial, ADDetailCondition condition) {
		if (condition != null) {
			detial.isDowned = condition.IsDowned;
			// An already-claimed activity shows the stored people count. Its claim buttons and all
			// four counter buttons are grayed, and the counter buttons stop taking clicks.
			if (detial.isDowned) {
				detial.btnDownload.setText("已经获取");
				detial.btnDownloadSecondary.setText("已经获取");
				detial.btnDownload.setBackgroundResource(R.drawable.btn_download_gray);
				detial.btnDownloadSecondary.setBackgroundResource(R.drawable.btn_download_gray);
				detial.etCount.setText(String.valueOf(condition.UserCount));
				detial.etCountMain.setText(String.valueOf(condition.UserCount));
				detial.findViewById(R.id.atdl_download_btnAdd).setBackgroundResource(R.drawable.btn_counter_b);
				detial.findViewById(R.id.atdl_download_btnAdd).setClickable(false);
				detial.findViewById(R.id.atdl_download_btnAdd_secondary).setBackgroundResource(R.drawable.btn_counter_b);
				detial.findViewById(R.id.atdl_download_btnAdd_secondary).setClickable(false);
				detial.findViewById(R.id.atdl_download_btnSubtract).setBackgroundResource(R.drawable.btn_counter_b);
				detial.findViewById(R.id.atdl_download_btnSubtract).setClickable(false);
				detial.findViewById(R.id.atdl_download_btnSubtract_secondary).setBackgroundResource(R.drawable.btn_counter_b);
				detial.findViewById(R.id.atdl_download_btnSubtract_secondary).setClickable(false);
			}
			detial.tvComName.setText(condition.ComName);
			detial.tvDName.setText(condition.DName);
			if (condition.IsShouCang) {
				detial.isFavorite = true;
				detial.ivFavorite.setBackgroundResource(R.drawable.collect_on);
			}
			// Clamps the server value to at least 1. For example, MaxEnjoyCount 0 or -3 becomes 1.
			// With a limit of 1 the counters cannot move, so they are grayed and disabled.
			detial.maxEnjoyCount = condition.MaxEnjoyCount <= 1 ? 1 : condition.MaxEnjoyCount;
			if (detial.maxEnjoyCount == 1) {
				detial.findViewById(R.id.atdl_download_btnAdd).setBackgroundResource(R.drawable.btn_counter_b);
				detial.findViewById(R.id.atdl_download_btnAdd).setClickable(false);
				detial.findViewById(R.id.atdl_download_btnAdd_secondary).setBackgroundResource(R.drawable.btn_counter_b);
				detial.findViewById(R.id.atdl_download_btnAdd_secondary).setClickable(false);
				detial.findViewById(R.id.atdl_download_btnSubtract).setBackgroundResource(R.drawable.btn_counter_b);
				detial.findViewById(R.id.atdl_download_btnSubtract).setClickable(false);
				detial.findViewById(R.id.atdl_download_btnSubtract_secondary).setBackgroundResource(R.drawable.btn_counter_b);
				detial.findViewById(R.id.atdl_download_btnSubtract_secondary).setClickable(false);
			}
			// When no claim is needed, the download section and the bottom bar are hidden, and the
			// hint says that validating this page gives the discount.
			if (!condition.isneeddown) {
				detial.btnDownload.setVisibility(View.GONE);
				detial.layoutDownload.setVisibility(View.GONE);
				detial.findViewById(R.id.atdl_bottom).setVisibility(View.GONE);
				detial.tvValidateHint.setText("验证此页面即享受优惠");
			} else {
				detial.layoutDownload.setVisibility(View.VISIBLE);
			}
			String now = CommonUtils.getCurrentTime();
			String enableDownDate = condition.EnableDownDate;
			String overDownDate = condition.OverDownDate;
			// The window check runs only when DownDateStr is non-empty. Both comparisons run, so
			// if the current time were after the end as well as before the start, the "passed"
			// text would be written last and shown.
			if (condition.DownDateStr != null && !"".equals(condition.DownDateStr)) {
				if (CommonUtils.parseTime(now).before(CommonUtils.parseTime(enableDownDate))) {
					detial.btnDownload.setText("未到获取时间段");
					detial.btnDownloadSecondary.setText("未到获取时间段");
					detial.btnDownload.setBackgroundResource(R.drawable.btn_download_gray);
					detial.btnDownloadSecondary.setBackgroundResource(R.drawable.btn_download_gray);
					detial.btnDownload.setClickable(false);
					detial.btnDownloadSecondary.setClickable(false);
				}
				if (CommonUtils.parseTime(now).after(CommonUtils.parseTime(overDownDate))) {
					detial.btnDownload.setText("已过获取时间段");
					detial.btnDownloadSecondary.setText("已过获取时间段");
					detial.btnDownload.setBackgroundResource(R.drawable.btn_download_gray);
					detial.btnDownloadSecondary.setBackgroundResource(R.drawable.btn_download_gray);
					detial.btnDownload.setClickable(false);
					detial.btnDownloadSecondary.setClickable(false);
				}
			}
			String comName = condition.ComName;
			String address = condition.BAdress;
			String description = condition.DDescription;
			String notice = condition.UserNotice;
			String originalCost = "" + condition.OriginalCost;
			String discountPrice = condition.DiscountPrice != null ? "" + condition.DiscountPrice : "0";
			detial.orderTel = condition.OrderTel;
			GeoPointModel myLocation = AppState.defaultLocation;
			String locLatitude = condition.getLoc_latitude();
			String locLongitude = condition.getLoc_longitude();
			String distance;
			// A distance is worked out only when the app has a location and the merchant has both
			// coordinates. Double.parseDouble throws NumberFormatException on coordinate text that
			// is not a number.
			if (myLocation != null && locLatitude != null && !locLatitude.equals("") && locLongitude != null
					&& !locLongitude.equals("")) {
				double latitude = myLocation.getLatitude();
				double longitude = myLocation.getLongitude();
				double busLatitude = Double.parseDouble(locLatitude);
				double busLongitude = Double.parseDouble(locLongitude);
				// Any coordinate at or below zero is treated as not yet known and shows the
				// "calculating" text instead of a distance. An empty distance later leaves the
				// route label without one.
				if (!(latitude <= 0.0) && !(longitude <= 0.0) && !(busLatitude <= 0.0) && !(busLongitude <= 0.0)) {
					GeoPointModel busPoint = new GeoPointModel(busLatitude, busLongitude);
					distance = CommonUtils.formatDistance(DistanceUtil.getDistance(myLocation.getPoint(), busPoint.getPoint()));
				} else {
					distance = "正在计算";
				}
			} else {
				distance = "";
			}
			int starLevel = condition.StarLevel;
			int commendCount = condition.CommendCount;
			detial.ratingBar.setRating(starLevel);
			detial.tvRatingCount.setText(commendCount + "人评分");
			detial.bannerSrcBig = condition.getBannerSrcBig();
			detial.picSrcBig = condition.getPicSrcBig();
			// Falls back to the "please ask by phone" text when there is no type value.
			if (condition.getDTypeValueStr() != null && !condition.getDTypeValueStr().equals("")) {
				detial.tvDType.setText(condition.getDTypeValueStr());
			} else {
				detial.tvDType.setText("请电话咨询");
			}
			((TextView) detial.findViewById(R.id.atdl_call_merchant)).setText(detial.orderTel);
			// Claimable now: hides the countdown and shows remaining days, both date ranges and
			// the counts. A per-ticket limit of 0 is shown as 1.
			if (condition.isCanDown()) {
				detial.tvCountdown.setVisibility(View.GONE);
				detial.tvValidity.setText("还剩" + condition.getEvalueDays() + "天\n活动有效期:"
						+ condition.getEvalueDateStr() + "\n下载有效期:"
						+ condition.getDownDateStr());
				detial.tvUsageInfo.setText("今日剩余：" + condition.getTodayEnableDownCount()
						+ "\u3000已下载：" + condition.getDownCount()
						+ "\u3000已使用：" + condition.getMemberUsedCount()
						+ "\u3000每张限人数：" + (condition.getMaxEnjoyCount() == 0 ? 1 : condition.getMaxEnjoyCount()));
			} else if (condition.getEvalueDays() > 0 && condition.CanDownDay > 0) {
				// Not claimable yet but still valid: shows the number of days until downloads open
				// and hides the usage line.
				detial.tvCountdown.setVisibility(View.VISIBLE);
				detial.findViewById(R.id.atdl_countdown_layout).setVisibility(View.VISIBLE);
				detial.tvCountdown.setText("距下载还有" + condition.getCanDownDay() + "天 ");
				detial.tvValidity.setText("有效期：" + condition.getEvalueDateStr());
				detial.tvUsageInfo.setVisibility(View.GONE);
			} else if (condition.getEvalueDays() > 0 && condition.CanDownDay <= 0) {
				detial.tvCountdown.setVisibility(View.GONE);
				detial.tvValidity.setText("还剩" + condition.getEvalueDays() + "天 有效期："
						+ condition.getEvalueDateStr());
				condition.getTodayEnableDownCount();
				detial.tvUsageInfo.setText("今日剩余：" + condition.getTodayEnableDownCount()
						+ "\u3000已下载：" + condition.getDownCount() + "\u3000已使用："
						+ condition.getMemberUsedCount());
			} else if (condition.getEvalueDays() > 0 && detial.detailModel.TodayEnableDownCount > 0) {
				int downMaxCount = detial.detailModel.DownMaxCountForPerson;
			}
			List<ADInfoModelForList> relatedModels = condition.getListXiangGuanModel();
			// The related section stays hidden unless the list has at least one item.
			if (relatedModels != null && relatedModels.size() > 0) {
				detial.relatedList = relatedModels;
				// The cast needs the list to be an ArrayList at runtime; any other List type
				// throws ClassCastException.
				AdListAdapter adapter = new AdListAdapter(detial.context, (ArrayList<ADInfoModelForList>) relatedModels);
				detial.lvRelated.setAdapter(adapter);
				CommonUtils.fixListViewHeight(detial.lvRelated);
				detial.lvRelated.setOnItemClickListener(new ItemClickListener(detial));
				detial.layoutRelated.setVisibility(View.VISIBLE);
			}
			if (TextUtils.isEmpty(comName)) {
				detial.tvCompanyName.setText("暂无商户信息");
			} else {
				detial.tvCompanyName.setText(comName);
			}
			if (TextUtils.isEmpty(address)) {
				detial.tvAddress.setText("暂无商户地址信息");
			} else {
				detial.tvAddress.setText(address);
			}
			if (TextUtils.isEmpty(description)) {
				detial.tvDescription.setText("暂无相关信息");
			} else {
				detial.tvDescription.setText(description);
			}
			if (TextUtils.isEmpty(notice)) {
				detial.tvNotice.setText("暂无相关信息");
			} else {
				detial.tvNotice.setText(notice);
			}
			// typeParts stays null unless the price is zero. The original-price branch below
			// relies on that to know whether a second part exists.
			String[] typeParts = null;
			String priceText = discountPrice + "元";
			// A price of "0元" means there is no cash price, so the type text is shown instead. It
			// is split on a colon, with full-width colons first turned into ASCII ones. For
			// example, "Type：Value" becomes ["Type", "Value"]: the first part goes to the price
			// slots and the second to the original-price slots. A null type value splits to [""],
			// which shows an empty price.
			if ("0元".equals(priceText)) {
				String typeValue = condition.DTypeValueStr;
				typeParts = (typeValue != null && typeValue.contains("：") ? typeValue.replaceAll("：", ":") : typeValue != null ? typeValue : "").split(":");
				if (typeParts != null && typeParts.length > 1) {
					detial.tvPriceSmall.setTextSize(16.0F);
				}
				detial.tvPrice.setText("" + typeParts[0]);
				detial.tvPriceSmall.setText("" + typeParts[0]);
			} else {
				detial.tvPrice.setText(priceText);
				detial.tvPriceSmall.setText(priceText);
			}
			String originalText = originalCost + "元";
			// A strike-through original price appears only when neither price is zero. For
			// example, a price of 58 and an original cost of 88 show "58元" and a struck "88元".
			if (!"0元".equals(priceText) && !"0元".equals(originalText)) {
				detial.strikePrice = new SpannableString(originalText);
				detial.strikePrice.setSpan(new StrikethroughSpan(), 0, originalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				detial.tvOriginalPrice.setText(detial.strikePrice);
				detial.tvOriginalPriceSmall.setText(detial.strikePrice);
				int color = detial.getResources().getColor(R.color.origin_price);
				detial.tvOriginalPriceSmall.setTextColor(color);
			} else {
				// In the zero-price case, the original-price slots use the type-value color at
				// size 22 and show the second part of the type text. They are hidden when there is
				// no second part.
				int color = detial.getResources().getColor(R.color.type_value);
				detial.tvOriginalPrice.setTextColor(color);
				detial.tvOriginalPriceSmall.setTextColor(color);
				detial.tvOriginalPrice.setTextSize(22.0F);
				detial.tvOriginalPriceSmall.setTextSize(22.0F);
				if (typeParts != null && typeParts.length > 1) {
					detial.tvOriginalPrice.setText("" + typeParts[1]);
					detial.tvOriginalPriceSmall.setText("" + typeParts[1]);
				} else {
					detial.tvOriginalPrice.setVisibility(View.GONE);
					detial.tvOriginalPriceSmall.setVisibility(View.GONE);
				}
			}
			// Appends the distance to the route label only when one was computed.
			if (distance != null && !"".equals(distance)) {
				detial.tvRoute.setText("查看线路             距我: " + distance);
			} else {
				detial.tvRoute.setText("查看线路");
			}
			// The banner loads on the executor; a missing banner path hides the banner view.
			if (detial.bannerSrcBig != null && !detial.bannerSrcBig.equals("")) {
				executor.execute(new BannerLoadRunnable(detial));
			} else {
				detial.ivBanner.setVisibility(View.GONE);
			}
			if (detial.picSrcBig != null && !detial.picSrcBig.equals("")) {
				// String.split drops trailing empty entries, so "a,b," gives two URLs. An empty
				// entry in the middle, as in "a,,b", leaves that thumbnail without an image or a
				// click listener.
				detial.picUrls = detial.picSrcBig.split(",");
				int length = detial.picUrls.length;
				// Exactly four pictures means there is nothing more to open, so the "more" link
				// stops taking clicks. With more than four it stays clickable.
				if (length == 4) {
					detial.tvPicMore.setClickable(false);
				}
				if (length >= 4) {
					if (isNotEmpty(detial.picUrls[0])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[0], detial.ivPic1));
						detial.ivPic1.setOnClickListener(detial.clickListener);
					}
					if (isNotEmpty(detial.picUrls[1])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[1], detial.ivPic2));
						detial.ivPic2.setOnClickListener(detial.clickListener);
					}
					if (isNotEmpty(detial.picUrls[2])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[2], detial.ivPic3));
						detial.ivPic3.setOnClickListener(detial.clickListener);
					}
					if (isNotEmpty(detial.picUrls[3])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[3], detial.ivPic4));
						detial.ivPic4.setOnClickListener(detial.clickListener);
					}
					detial.tvPicMore.setVisibility(View.VISIBLE);
				} else if (length == 3) {
					if (isNotEmpty(detial.picUrls[0])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[0], detial.ivPic1));
						detial.ivPic1.setOnClickListener(detial.clickListener);
					}
					if (isNotEmpty(detial.picUrls[1])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[1], detial.ivPic2));
						detial.ivPic2.setOnClickListener(detial.clickListener);
					}
					if (isNotEmpty(detial.picUrls[2])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[2], detial.ivPic3));
						detial.ivPic3.setOnClickListener(detial.clickListener);
					}
					detial.ivPic4.setVisibility(View.INVISIBLE);
					detial.tvPicMore.setClickable(false);
				} else if (length == 2) {
					if (isNotEmpty(detial.picUrls[0])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[0], detial.ivPic1));
						detial.ivPic1.setOnClickListener(detial.clickListener);
					}
					if (isNotEmpty(detial.picUrls[1])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[1], detial.ivPic2));
						detial.ivPic2.setOnClickListener(detial.clickListener);
					}
					detial.ivPic3.setVisibility(View.GONE);
					detial.ivPic4.setVisibility(View.GONE);
					detial.tvPicMore.setClickable(false);
				} else if (length == 1) {
					if (isNotEmpty(detial.picUrls[0])) {
						executor.execute(new ImageLoadTask(detial, detial.picUrls[0], detial.ivPic1));
						detial.ivPic1.setOnClickListener(detial.clickListener);
					}
					detial.ivPic2.setVisibility(View.INVISIBLE);
					detial.ivPic3.setVisibility(View.GONE);
					detial.ivPic4.setVisibility(View.GONE);
					detial.tvPicMore.setClickable(false);
				}
			} else {
				detial.layoutPics.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Checks the people count in the main count field and, if it is valid, starts
	 * ActivePageThread. The thread reports back through ActivityPageHandler. The hard limit of 20
	 * here is separate from maxEnjoyCount.
	 */
	private void claimActivity() {

		ActivityPageHandler apHandler = new ActivityPageHandler(this);
		ActivPageParamModel acParam = new ActivPageParamModel();

		String strCount = etCountMain.getText().toString().trim();
		// An empty count only shows a toast. Text that is not a number throws
		// NumberFormatException from Integer.valueOf.
		if ("".equals(strCount)) {
			ToastUtil.showToast(context, "享用人数不能为空");
		} else {
			int count = Integer.valueOf(strCount);
			if (count > 20) {
				ToastUtil.showToast(context, "享用人数不能超过20");
			} else if (count <= 0) {
				ToastUtil.showToast(context, "享用不能人数小于1");
			} else {
				acParam.UserCount = count;
				acParam.IMIE = imei;
				acParam.setUserID(AppState.getUserId(ActivityDetial.this));
				acParam.setBusName(detailModel.ComName);
				acParam.setDID(adInfo.DID);

				// Both buttons show the "claiming" text while the request thread runs.
				btnDownload.setText("正在获取中");
				btnDownloadSecondary.setText("正在获取中");
				new ActivePageThread(ActivityDetial.this, acParam, apHandler).start();
			}
		}

	}

	/**
	 * Marks the activity as favorited and turns the icon on; onFavoriteRemoved below is its
	 * reverse.
	 */
	static void onFavoriteAdded(ActivityDetial detial) {
		detial.isFavorite = true;
		ToastUtil.showToast(detial.context, "收藏活动成功");
		detial.ivFavorite.setBackgroundResource(R.drawable.collect_on);
	}

	static void onFavoriteRemoved(ActivityDetial detial) {
		detial.isFavorite = false;
		ToastUtil.showToast(detial.context, "取消收藏");
		detial.ivFavorite.setBackgroundResource(R.drawable.collect_off);
	}

	/**
	 * Keeps the bottom bar at the in-page download section until the scroll passes it, and then
	 * moves it with the scroll. For example, with the section top at 800, scrollY 300 places the
	 * bar at 800 and scrollY 1000 places it at 1000.
	 */
	@Override
	public final void onScrolled(int scrollY) {
		int layoutDownloadTop = layoutDownload.getTop();
		int newLayoutBottomTop = Math.max(scrollY, layoutDownloadTop);
		layoutBottom.layout(0, newLayoutBottomTop, layoutBottom.getWidth(), newLayoutBottomTop + layoutBottom.getHeight());
	}

	/**
	 * Field initializers run before onCreate, so this listener and the handler exist when onCreate
	 * and setDetail attach them.
	 */
	View.OnClickListener clickListener = new ActivityDetailClickListener(this);
	Handler handler = new DetailHandler(this);

	/**
	 * Handles taps by view id. Favorite, share and the download buttons read detailModel, so they
	 * rely on the detail data already being present.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.atdl_return:
			finish();
			break;
		case R.id.atdl_dcm:
			// The favorite icon toggles. It removes the favorite when one exists and adds it
			// otherwise, and either request is sent only when the network is available.
			if (isFavorite) {
				if (NetworkUtil.isNetworkAvailable(context)) {
					DelShouCangDiscountActivityCondition delFavoriteContion = new DelShouCangDiscountActivityCondition();
					delFavoriteContion.UserID = AppState.getUserId(ActivityDetial.this);
					delFavoriteContion.IMIE = imei;
					delFavoriteContion.DID = detailModel.DID;
					new CancelFavoriteTask(ActivityDetial.this).execute(delFavoriteContion);
				} else {
					ToastUtil.showToast(context, "网络暂未正常，取消收藏失败");
				}
			} else {
				ShouCangDiscountActivityCondition favoriteCondition = new ShouCangDiscountActivityCondition();
				favoriteCondition.DID = detailModel.DID;
				favoriteCondition.UserID = AppState.getUserId(ActivityDetial.this);
				favoriteCondition.IMIE = imei;
				if (NetworkUtil.isNetworkAvailable(context)) {
					new AddFavoriteTask(ActivityDetial.this, favoriteCondition).execute();
				} else {
					ToastUtil.showToast(context, "未连接网络");
				}
			}
			break;
		case R.id.atdl_share:
			//share content
			ShareHelper.share(context, "【" + tvComName.getText().toString() + "】" + tvDName.getText().toString(), "http://images.example/" + bannerSrcBig, detailModel.getDID());
			break;
		// Opens the route screen with the merchant's name, address and coordinates, using the
		// "bus" navigation type.
		case R.id.atdl_route:
			if (detailModel != null) {
				DaoHangParamModel dhParam = new DaoHangParamModel();
				dhParam.setDaoHangType("bus");
				dhParam.setShortName(detailModel.ComName);
				dhParam.setBAdress(detailModel.BAdress);
				dhParam.setLoc_latitude(detailModel.getLoc_latitude());
				dhParam.setLoc_longitude(detailModel.getLoc_longitude());

				CommonUtils.openActivity(ActivityDetial.this, LineList.class, "businessinfo", dhParam);
			}
			break;
		case R.id.atdl_call_merchant:
			PhoneDialer.showPhoneChoice(context, orderTel);
			break;
		case R.id.atdl_busdetail:
			CommModel commModel = new CommModel();
			commModel.setBID((int) detailModel.BID);
			Intent intentcomm = new Intent(context, CommDetial.class);
			intentcomm.putExtra("canyin", commModel);
			intentcomm.putExtra("title", detailModel.ComName);
			startActivity(intentcomm);
			break;
		case R.id.atdl_comment:
			Intent intent = new Intent(context, BussCommentList.class);
			intent.putExtra("BID", (int) detailModel.BID);
			intent.putExtra("DID", detailModel.DID);
			startActivity(intent);
			break;
		case R.id.atdl_btndownload:
			// Set so that the next onResume fetches the details again and picks up the claimed
			// state.
			needRefresh = true;
			String countString = null;
			// An activity that is already claimed opens the validation screen with its claim
			// record; otherwise the count is checked and a claim starts.
			if (isDowned) {
				ActivityPage activityPage = new ActivityPage();
				activityPage.UserCount = detailModel.UserCount;
				activityPage.UDNO = detailModel.UDNO;
				activityPage.BusName = detailModel.ComName;
				activityPage.UDID = detailModel.UDID;
				activityPage.EvalueDateStr = detailModel.EvalueDateStr;

				CommonUtils.openActivity(context, ValidationActivity.class, "ActivityPage", activityPage, "tejia", adInfo);
			} else {
				countString = etCountMain.getText().toString().trim();
				if (!"".equals(countString) && countString != null) {
					claimActivity();
				} else {
					ToastUtil.showToast(this, "您还没有输入享用人数");
				}
			}
			break;
		case R.id.atdl_btndownload_secondary:
			needRefresh = true;
			if (isDowned) {
				ActivityPage activityPage = new ActivityPage();
				activityPage.BusName = detailModel.ComName;
				// This button prefers the claim record kept in the activityPage field and falls
				// back to detailModel when that field is null.
				if (this.activityPage != null) {
					activityPage.UserCount = this.activityPage.UserCount;
					activityPage.UDNO = this.activityPage.UDNO;
					activityPage.UDID = this.activityPage.UDID;
				} else {
					activityPage.UserCount = detailModel.UserCount;
					activityPage.UDNO = detailModel.UDNO;
					activityPage.UDID = detailModel.UDID;
				}
				activityPage.EvalueDateStr = detailModel.EvalueDateStr;
				CommonUtils.openActivity(context, ValidationActivity.class, "ActivityPage", activityPage, "tejia", adInfo);
			} else {
				countString = etCountMain.getText().toString().trim();
				if (!"".equals(countString) && countString != null) {
					claimActivity();
				} else {
					ToastUtil.showToast(this, "您还没有输入享用人数");
				}
			}
			break;
		// An empty count is treated as "1" and written back. A result below 1 leaves the text as
		// it is and grays both subtract buttons. Any decrement makes adding possible again, so the
		// add buttons are always reset to the normal look.
		case R.id.atdl_download_btnSubtract:
			countString = etCountMain.getText().toString().trim();
			if ("".equals(countString)) {
				countString = "1";
				etCountMain.setText("1");
			}
			Integer subtract = Integer.valueOf(countString) - 1;
			if (subtract <= 0) {
				subtract = 1;
				findViewById(R.id.atdl_download_btnSubtract).setBackgroundResource(R.drawable.btn_counter_b);
				findViewById(R.id.atdl_download_btnSubtract_secondary).setBackgroundResource(R.drawable.btn_counter_b);
			} else {
				etCount.setText("" + subtract);
				etCountMain.setText("" + subtract);
				findViewById(R.id.atdl_download_btnSubtract).setBackgroundResource(R.drawable.btn_counter_a);
				findViewById(R.id.atdl_download_btnSubtract_secondary).setBackgroundResource(R.drawable.btn_counter_a);
			}
			findViewById(R.id.atdl_download_btnAdd).setBackgroundResource(R.drawable.btn_counter_a);
			findViewById(R.id.atdl_download_btnAdd_secondary).setBackgroundResource(R.drawable.btn_counter_a);
			break;
		case R.id.atdl_download_btnSubtract_secondary:
			countString = etCount.getText().toString().trim();
			if ("".equals(countString)) {
				countString = "1";
				etCount.setText("1");
			}
			subtract = Integer.valueOf(countString) - 1;
			if (subtract <= 0) {
				subtract = 1;
				findViewById(R.id.atdl_download_btnSubtract).setBackgroundResource(R.drawable.btn_counter_b);
				findViewById(R.id.atdl_download_btnSubtract_secondary).setBackgroundResource(R.drawable.btn_counter_b);
			} else {
				etCount.setText("" + subtract);
				etCountMain.setText("" + subtract);
				findViewById(R.id.atdl_download_btnSubtract).setBackgroundResource(R.drawable.btn_counter_a);
				findViewById(R.id.atdl_download_btnSubtract_secondary).setBackgroundResource(R.drawable.btn_counter_a);
			}
			findViewById(R.id.atdl_download_btnAdd).setBackgroundResource(R.drawable.btn_counter_a);
			findViewById(R.id.atdl_download_btnAdd_secondary).setBackgroundResource(R.drawable.btn_counter_a);
			break;
		// An empty count is treated as "0", so the first add gives 1. A result above maxEnjoyCount
		// leaves the text unchanged and grays both add buttons. For example, with a limit of 3 and
		// a count of 3, the count stays 3.
		case R.id.atdl_download_btnAdd:
			countString = etCountMain.getText().toString().trim();
			if ("".equals(countString)) {
				countString = "0";
			}
			Integer add = Integer.valueOf(countString) + 1;
			if (add > maxEnjoyCount) {
				add = maxEnjoyCount;
				findViewById(R.id.atdl_download_btnAdd).setBackgroundResource(R.drawable.btn_counter_b);
				findViewById(R.id.atdl_download_btnAdd_secondary).setBackgroundResource(R.drawable.btn_counter_b);
			} else {
				etCount.setText("" + add);
				etCountMain.setText("" + add);
				findViewById(R.id.atdl_download_btnAdd).setBackgroundResource(R.drawable.btn_counter_a);
				findViewById(R.id.atdl_download_btnAdd_secondary).setBackgroundResource(R.drawable.btn_counter_a);
			}
			findViewById(R.id.atdl_download_btnSubtract).setBackgroundResource(R.drawable.btn_counter_a);
			findViewById(R.id.atdl_download_btnSubtract_secondary).setBackgroundResource(R.drawable.btn_counter_a);
			break;
		case R.id.atdl_download_btnAdd_secondary:
			countString = etCount.getText().toString().trim();
			if ("".equals(countString)) {
				countString = "0";
			}
			add = Integer.valueOf(countString) + 1;
			if (add > maxEnjoyCount) {
				add = maxEnjoyCount;
				findViewById(R.id.atdl_download_btnAdd).setBackgroundResource(R.drawable.btn_counter_b);
				findViewById(R.id.atdl_download_btnAdd_secondary).setBackgroundResource(R.drawable.btn_counter_b);
			} else {
				etCount.setText("" + add);
				etCountMain.setText("" + add);
				findViewById(R.id.atdl_download_btnAdd).setBackgroundResource(R.drawable.btn_counter_a);
				findViewById(R.id.atdl_download_btnAdd_secondary).setBackgroundResource(R.drawable.btn_counter_a);
			}
			findViewById(R.id.atdl_download_btnSubtract).setBackgroundResource(R.drawable.btn_counter_a);
			findViewById(R.id.atdl_download_btnSubtract_secondary).setBackgroundResource(R.drawable.btn_counter_a);
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the layout, finds the views, starts ShareSDK and reads the activity passed in. Loading
	 * the details is left to onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: the findViewById lookups and the injected views used below all need the
		// inflated layout.
		setContentView(R.layout.activity_detail);

		scrollView = (MyScrollView) findViewById(R.id.atdl_scrollView);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Paired with ShareSDK.stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		tvNotice = (TextView) findViewById(R.id.atdl_noticeData);
		loaderMain = new ImageLoader(this);
		loaderSecondary = new ImageLoader(this);
		ivBanner.setOnClickListener(clickListener);
		tvPicMore.setOnClickListener(clickListener);
		tvDType = (TextView) findViewById(R.id.atdl_dtype);
		tvCountdown = (TextView) findViewById(R.id.istdlcd);
		tvUsageInfo = (TextView) findViewById(R.id.atdl_usageinfo);
		tvValidity = (TextView) findViewById(R.id.atdl_validity);
		tvDownloadBtn = (TextView) findViewById(R.id.atdl_btndownload_secondary);
		lvRelated = (ListView) findViewById(R.id.atdl_related_list);
		layoutRelated = (LinearLayout) findViewById(R.id.atdl_related);
		layoutComment = (LinearLayout) findViewById(R.id.atdl_comment);
		ratingBar = (RatingBar) findViewById(R.id.atdl_ratingbar);
		tvRatingCount = (TextView) findViewById(R.id.atdl_commentnum);
		tvValidateHint = (TextView) findViewById(R.id.atdl_validate_hint);
		ivFavorite = (ImageView) findViewById(R.id.atdl_dcm);
		layoutBottom = (LinearLayout) findViewById(R.id.atdl_bottom);
		// Sends scroll positions to onScrolled so the bottom bar can follow the scroll.
		scrollView.setScrollListener(this);
		final View locater = findViewById(R.id.atdl_locater);
		// Registered on the locater view's tree observer, so it runs after each layout pass.
		OnGlobalLayoutListener listener = new ScrollLayoutListener(this);
		locater.getViewTreeObserver().addOnGlobalLayoutListener(listener);

		// The activity passed in under the "tejia" extra. If it is null, onResume never loads the
		// details.
		adInfo = (ADInfoModelForList) getIntent().getSerializableExtra("tejia");
	}

	@Override
	protected void onDestroy() {
		// Stops ShareSDK before the base class tears down, matching the initSDK call in onCreate.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	/**
	 * Loads the details on the first resume, because needRefresh starts true. After that it loads
	 * again only when a download button has set needRefresh since the last load.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adInfo != null) {
			if (needRefresh) {
				// The content stays hidden and a loading toast shows until the detail request is
				// handled.
				scrollView.setVisibility(View.GONE);
				detailCondition = new ADDetailConditionCondition();
				detailCondition.IMIE = imei;
				detailCondition.DID = adInfo.DID;
				detailCondition.setUID(AppState.getUserId(this) + "");
				ADDetailConditionCondition condition = detailCondition;
				ToastUtil.showLoading(context, "正在加载...");
				executor.execute(new ADDetailRunnable(ActivityDetial.this, condition));
				// Cleared right after posting, so coming back from the route, comment or merchant
				// screens does not reload the page.
				needRefresh = false;
			}
		}
	}
}
