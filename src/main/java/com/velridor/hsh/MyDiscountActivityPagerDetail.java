/*
 * Shows the detail of one of the user's coupons. onCreate binds the views and wires the title's
 * "分享" text into onClick. It reads a MineHuiQuan from the "activatepagedetail" extra, shows a
 * loading toast and starts DetailLoadThread. It also writes a drawable to a PNG in the app's files
 * directory the first time. The static showDetail fills the views from an ActivPageDetailsModel,
 * or finishes the activity when it is null. onClick dials the tagged phone number, opens driving
 * navigation, shows a QR code built from coupon.UDNO, or shares the deal.
 */
package com.velridor.hsh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.velridor.base.TitleView;
import com.velridor.hsh.view.CQRCodeUserActivity;
import com.velridor.hsh.view.LineList;
import com.velridor.model.ActivPageDetailsModel;
import com.velridor.model.DaoHangParamModel;
import com.velridor.model.MineHuiQuan;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.PhoneDialer;
import com.velridor.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

import m.framework.ui.widget.slidingmenu.SlidingMenu;

public class MyDiscountActivityPagerDetail extends BaseActivity {

	TextView companyTitleView;
	TextView dealNameView;
	TextView addressView;
	TextView phoneView;
	TextView validDateView;
	TextView descriptionView;
	TextView noticeView;
	TextView bindMobileView;
	TextView udnoView;
	
	private RelativeLayout phoneLayout;
	RelativeLayout qrcodeLayout;
	MineHuiQuan coupon;
	ActivPageDetailsModel pageDetail;
	ScrollView scrollView;

	/**
	 * 将惠券详情填充到界面
	 */
	static void showDetail(MyDiscountActivityPagerDetail activity,
			ActivPageDetailsModel detail) {
		// A null detail means the screen cannot be shown, so the user is told and the activity
		// closes.
		if (detail == null) {
			ToastUtil.showToast(activity, "参数有误，请返回重新进入!");
			activity.finish();
		} else {
			activity.pageDetail = detail;
			// Each field is set only when non-null, so missing values keep the layout's default
			// text.
			if (detail.getComName() != null) {
				activity.companyTitleView.setText("商 户：" + detail.getComName());
			}
			if (detail.getDName() != null) {
				activity.dealNameView.setText(detail.getDName());
			}
			if (detail.getBAdress() != null) {
				activity.addressView.setText(detail.getBAdress());
			}
			if (detail.getOrderTel() != null) {
				activity.phoneView.setText(detail.getOrderTel());
				// The tag carries the number for the phone_block case in onClick.
				activity.phoneView.setTag(detail.getOrderTel());
			}
			if (detail.getDDescription() != null) {
				activity.descriptionView.setText(detail.getDDescription());
			}
			if (detail.getUserNotice() != null) {
				activity.noticeView.setText(detail.getUserNotice());
			}
			if (detail.getUDCode() != null) {
				// Stores UDCode on the code layout. The QR case in onClick builds its code from
				// coupon.UDNO instead.
				activity.qrcodeLayout.setTag(detail.getUDCode());
			}
			if (detail.getEvalueDateStr() != null) {
				activity.validDateView.setText(detail.getEvalueDateStr());
			}
			// Empty when no user info is stored. loadUserInfo is called twice when info exists.
			String bindMobile = AppState.loadUserInfo(activity) != null ? AppState
					.loadUserInfo(activity).getBindMobileNo() : "";
			activity.bindMobileView.setText(bindMobile);
			activity.udnoView.setText(detail.getUDNO());
		}
	}

	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.phone_block:
			if (phoneView.getTag() != null)
				PhoneDialer.showPhoneChoice(this, phoneView.getTag().toString());
			break;
		case R.id.activepager_Daohang:
			DaoHangParamModel paramModel = null;
			// Only latitude is checked. A present latitude with a missing longitude still opens
			// navigation.
			if (pageDetail == null || pageDetail.getloc_latitude() == null
					|| pageDetail.getloc_latitude().equals("")) {
				ToastUtil.showToast(this, "商户没提供导航相关信息！");
			} else {
				paramModel = new DaoHangParamModel();
				paramModel.setDaoHangType("dri");
				paramModel.setShortName(pageDetail.getComName());
				paramModel.setBAdress(pageDetail.getBAdress());
				paramModel.setLoc_latitude(pageDetail.getloc_latitude());
				paramModel.setLoc_longitude(pageDetail.getloc_longitude());
				CommonUtils.openActivity(this, LineList.class,
						"businessinfo", paramModel);

			}
			break;
		case R.id.activepager_erweima:
			// For example, a UDNO of "123" gives "HSH_HUIQUAN_UDNO:123", passed as the "ercode"
			// extra.
			String code = "HSH_HUIQUAN_UDNO:" + coupon.UDNO;
			Intent intent = new Intent(this, CQRCodeUserActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("ercode", code);
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case R.id.title_tipsTextView: // the title bar's "分享"
			// The share text is the company name in 【】 followed by the shown deal name. For
			// example, "A" and "B" give "【A】B". The picture link appends coupon.getPicStr() to a
			// fixed base, and DID is passed as well.
			if (pageDetail != null) {
				String shareContent = dealNameView.getText().toString();
				shareContent = "【"+pageDetail.getComName()+"】" + shareContent;
				ShareHelper.share(this, shareContent, "http://discounts.example/"+coupon.getPicStr(),coupon.getDID());
			}
			break;
		default:
			break;
		}
	}

	protected SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_my_huiquan);
		scrollView = (ScrollView) findViewById(R.id.deal_detail_block);
		ShareSDK.initSDK(this);
		TitleView tv = (TitleView) findViewById(R.id.title_and);
		tv.setTitle("惠券详情");
		tv.setRightText("分享");
		// Sends taps on the title's right text through the same onClick switch as the other views.
		tv.rightText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { MyDiscountActivityPagerDetail.this.onClick(v); }
		});
		companyTitleView = (TextView) findViewById(R.id.title_company);
		dealNameView = (TextView) findViewById(R.id.ctivepager_DName);
		addressView = (TextView) findViewById(R.id.activepager_BAdress);
		phoneView = (TextView) findViewById(R.id.phone);
		validDateView = (TextView) findViewById(R.id.valid_date);
		descriptionView = (TextView) findViewById(R.id.activepager_DDescription);
		noticeView = (TextView) findViewById(R.id.activepager_UserNotice);
		bindMobileView = (TextView) findViewById(R.id.bind_mobile);
		udnoView = (TextView) findViewById(R.id.batchcode);
		phoneLayout = (RelativeLayout) findViewById(R.id.phone_block);
		qrcodeLayout = (RelativeLayout) findViewById(R.id.code_layout);

		slidingMenu = new SlidingMenu(this);

		coupon = (MineHuiQuan) getIntent().getSerializableExtra(
				"activatepagedetail");
		MineHuiQuan listModel = coupon;
		// The toast is shown before the load thread starts, so it appears while the details are
		// fetched.
		ToastUtil.showLoading(this, "正在获取中,请稍候");
		new DetailLoadThread(this).start();

		try {
			// Field initializers run during construction, before onCreate, so picFileName is
			// already set here even though it is declared further down.
			picFilePath = getFilesDir().getAbsolutePath() + picFileName;
			Log.i("initImagePath", picFilePath);
			File imageFile = new File(picFilePath);
			// The PNG is written only when the file is missing. If writing fails after
			// createNewFile, an empty file remains and later launches skip the write.
			if (!imageFile.exists()) {
				imageFile.createNewFile();

				Bitmap pic = BitmapFactory.decodeResource(getResources(),
						R.drawable.code_diplay);
				FileOutputStream fos = new FileOutputStream(imageFile);
				pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			picFilePath = null;
		}
	}

	private String picFileName = "/picc2013.png";
	private String picFilePath = "";

	ActivPageDetailsModel lastDetail = null;

	Handler detailHandler = new MyDiscountDetailHandler(this);

	@Override
	protected void onDestroy() {
		// Stops the sharing SDK that onCreate initialised.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

}
