/*
 * Business detail screen built from the CommModel "canyin" extra. onCreate binds the views, logs a
 * view in a background thread when both the business id and the user id are positive, and starts
 * CommDetialLoadTask with detailCondition while the scroll view stays invisible. showDetail and
 * showRelatedList fill the screen from the loaded data. onClick routes each row to favouriting,
 * dialling, navigation, the website, the intro, the comment list, adding a comment or a complaint.
 * showDetail copies the favourite flag into commModel and stores phone, and these are what the
 * favourite row and both phone rows use.
 */
package com.velridor.hsh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velridor.adapter.AdListAdapter;
import com.velridor.base.ConfirmMenuPopup;
import com.velridor.base.TitleView;
import com.velridor.dialog.InputDialog;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.CommModel;
import com.velridor.model.DaoHangParamModel;
import com.velridor.model.GetDetailCondition;
import com.velridor.model.GetDetailReModel;
import com.velridor.model.ViewLogModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageOptionsFactory;
import com.velridor.util.PhoneDialer;
import com.velridor.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *  实现功能：商家详情显示 
 */
public class CommDetial extends BaseActivity {
	/**
	 * Static and set only for a positive id. The add-comment row reads this rather than commModel,
	 * so it carries the id from the most recent such onCreate.
	 */
	protected static int currentBusinessId = 0;
	LinearLayout adLayout;
	// 商家详细信息查询条件
	GetDetailCondition detailCondition;
	// 商家详细信息结果集
	GetDetailReModel detailResult;
	// 广告列表
	ArrayList<ADInfoModelForList> adList;
	ScrollView scrollView;
	TextView nameView;
	ImageView logoView;
	private TextView subtitleView;
	TextView phoneView;
	TextView weixinView;
	TextView qqView;
	TextView webView;
	TextView addressView;
	TextView introView;
	TextView commentCountView;
	TextView favoriteView;
	LinearLayout addressRow;
	LinearLayout phoneRow;
	LinearLayout weixinRow;
	LinearLayout qqRow;
	LinearLayout webRow;

	ImageView verifiedIcon;

	Dialog confirmDialog;

	CommModel commModel;

	RatingBar ratingBar;

	ListView adListView;

	ConfirmMenuPopup actionPopup = null;

	private View.OnClickListener cancelFavoriteListener = new CommDetialClickListener(this);

	
	private View.OnClickListener loginPopupListener = new CommDetialDialogClickListener(this);

	/**
	 * Replaced by the loaded description, or reset to this text when that is empty; the intro row
	 * passes it to CommClickDetial.
	 */
	String introText = "尚未填写,请电话咨询!";

	DisplayImageOptions imageOptions = ImageOptionsFactory.createDefaultOptions();
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	View.OnClickListener logoClickListener = new CommDetialAlbumClickListener(this);

	// 取消收藏
	void cancelFavorite() {
		ToastUtil.showLoading(this, "正在取消,请稍候");
		new CancelCommTask(this).execute((Void) null);
	}

	// 显示商家详细信息
	void showDetail(GetDetailReModel model) {
		// The number of raters is shown with the suffix "人评分", for example 12 shows "12人评分".
		ratingBar.setRating(model.StarLevel);
		commentCountView.setText(model.commentcount + "人评分");
		nameView.setText(model.getComName());
		// The logo URL is the fixed server prefix followed by the returned picture path.
		imageLoader.displayImage("http://app-server.example/" + model.getPicSRC(), logoView, imageOptions);
		logoView.setOnClickListener(logoClickListener);
		introText = model.getBDes();
		if (introText == null || introText.equals("")) {
			introText = "尚未填写,请电话咨询!";
		}
		introView.setText(introText);
		// Only grade 2 shows the verified marker.
		if (model.getGradeID() == 2) {
			verifiedIcon.setVisibility(View.VISIBLE);
		} else {
			verifiedIcon.setVisibility(View.GONE);
		}
		String address = model.getBAdress();
		// Kept in a field because both phone rows dial it; it is null until this method runs.
		phone = model.getOrderTel();
		String weiXin = model.getWeiXin();
		String qq = model.getQQ();
		String webURL = model.getWebURL();
		// Each empty or null contact field hides its whole row, and nothing here shows a row
		// again.
		if (address != null && !address.equals("")) {
			addressView.setText(address);
		} else {
			addressRow.setVisibility(View.GONE);
		}
		if (phone != null && !phone.equals("")) {
			phoneView.setText(phone);
		} else {
			phoneRow.setVisibility(View.GONE);
		}
		if (weiXin != null && !weiXin.equals("")) {
			weixinView.setText(weiXin);
		} else {
			weixinRow.setVisibility(View.GONE);
		}
		if (qq != null && !qq.equals("")) {
			qqView.setText(qq);
		} else {
			qqRow.setVisibility(View.GONE);
		}
		if (webURL != null && !webURL.equals("")) {
			webView.setText(webURL);
		} else {
			webRow.setVisibility(View.GONE);
		}
		commModel.setIsguanzhu(model.getIsguanzhu()); // the fav row decides on commModel
		// The flag and the business id are passed as strings, and the same check in onClick
		// decides whether a tap cancels or adds the favourite.
		if (AppState.checkPermission("" + model.getIsguanzhu(), ""
				+ model.getBID())) {
			favoriteView.setText("已收藏");
		} else {
			favoriteView.setText("收藏");
		}
		addressView.setText(model.getBAdress());
	}

	// 显示广告列表
	void showRelatedList() {
		// The ad section is shown only for a non-empty list, but the adapter is set either way.
		if (adList != null && adList.size() > 0) {
			adLayout.setVisibility(View.VISIBLE);
		}
		AdListAdapter adapter = new AdListAdapter(context, adList);
		adListView.setAdapter(adapter);
		CommonUtils.fixListViewHeight(adListView);
		adListView.setOnItemClickListener(new CommDetialAdItemClickListener(this));
	}

	/**
	 * Clears the stored transit route plans before finishing; both the back button and the back
	 * key leave through here.
	 */
	private void exitPage() {
		AppState.setTransitRoutePlans((List) null);
		finish();
	}

	Context context = this;
	String phone = null;

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			exitPage();
			break;
		case R.id.fav_row:
			// Logged-out users get the login popup and nothing is sent.
			if (!isSpecialModeCheck()) {
				showLoginTip();
				return;
			}
			
			// Uses the flag showDetail copied into commModel: already favourited asks for
			// confirmation first, otherwise CollectCommTask is started at once.
			if (AppState.checkPermission(
					"" + commModel.getIsguanzhu(), ""
							+ commModel.getBID())) {
				confirmDialog = new InputDialog(this, "温馨提示:",
						"确认取消收藏吗?",
						"确定", "取消", cancelFavoriteListener);
				confirmDialog.show();
			} else {
				ToastUtil.showLoading(this, "正在发送,请稍候...");
				new CollectCommTask(CommDetial.this)
						.execute((Void) null);
			}

			break;
		case R.id.phoneRow2:
			PhoneDialer.showPhoneChoice(this, phone);
			break;
		case R.id.CheckPositioningLayout:
			// Navigation needs loaded details with a non-empty latitude, and always requests the
			// "dri" route type.
			if (detailResult != null
					&& detailResult.getLoc_latitude() != null
					&& !detailResult.getLoc_latitude().equals("")) {
				DaoHangParamModel daoHangParam = new DaoHangParamModel();
				daoHangParam.setDaoHangType("dri");
				daoHangParam.setShortName(detailResult.getShortName());
				daoHangParam.setBAdress(detailResult.getBAdress());
				daoHangParam.setLoc_latitude(detailResult.getLoc_latitude());
				daoHangParam.setLoc_longitude(detailResult.getLoc_longitude());
				CommonUtils.openActivity(this, LineList.class, "businessinfo",
						daoHangParam);
			} else {
				ToastUtil.showToast(this, "不能导航！");
			}
			break;
		case R.id.WebRow:
			CommonUtils.openUrl(this, commModel.getWebURL());
			break;
		case R.id.introRow:
			Intent intent = new Intent(this, CommClickDetial.class);
			Bundle b = new Bundle();
			b.putString("type", "商户简介");
			b.putString("content", introText);
			intent.putExtras(b);
			startActivity(intent);
			break;
		case R.id.buss_detial_comment_line:
			// An empty DID makes BussCommentList ask for comments on the whole business.
			intent = new Intent(context, BussCommentList.class);
			// 商家id
			intent.putExtra("BID", commModel.getBID());
			// 菜肴id
			intent.putExtra("DID", "");
			startActivity(intent);
			break;
		case R.id.buss_detial_add_comment:
			// 判断是否登录
			if (!isSpecialModeCheck()) {
				showLoginTip();
				return;
			}
			// 添加评论
			intent = new Intent(this, AddComment.class);
			intent.putExtra("BID", CommDetial.currentBusinessId);
			intent.putExtra("DID", "");
			startActivity(intent);
			break;
		case R.id.buss_detial_complain:
			CommonUtils.openActivity(this, MyComplain.class, "tousu", commModel);
			break;
		case R.id.phoneRow:
			PhoneDialer.showPhoneChoice(this, phone);
			break;
		}
	}

	private void showLoginTip() {
		// Created once and reused on later calls.
		if (actionPopup == null)
			actionPopup = new ConfirmMenuPopup(CommDetial.this,
					loginPopupListener);

		actionPopup.showAtLocation(
				(View) findViewById(R.id.myfavs_main_layout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_comm_detail);

		scrollView = (ScrollView) findViewById(R.id.abstract_scroll_view);
		scrollView.setVisibility(View.INVISIBLE);

		TitleView titleView = (TitleView) findViewById(R.id.shop_detial_titlebar);
		titleView.setTitle("商户详情");
		titleView.setRightText("");

		adListView = (ListView) findViewById(R.id.adListView);
		nameView = (TextView) findViewById(R.id.shop_detial_name);
		logoView = (ImageView) findViewById(R.id.shop_detial_lable_image);
		addressView = (TextView) findViewById(R.id.textBussinessAddress);
		introView = (TextView) findViewById(R.id.shop_detial_intro);
		subtitleView = (TextView) findViewById(R.id.shop_detial_subtitle);
		phoneView = (TextView) findViewById(R.id.textTelephone);
		commentCountView = (TextView) findViewById(R.id.buss_detial_comment_count);

		weixinView = (TextView) findViewById(R.id.WeiXinLineShow);
		qqView = (TextView) findViewById(R.id.QQLineShow);
		webView = (TextView) findViewById(R.id.WebLineShow);

		favoriteView = (TextView) findViewById(R.id.fav_icon);
		addressRow = (LinearLayout) findViewById(R.id.addressRow);
		phoneRow = (LinearLayout) findViewById(R.id.phoneRow2);
		weixinRow = (LinearLayout) findViewById(R.id.WeiXinRow);
		qqRow = (LinearLayout) findViewById(R.id.QQRow);
		webRow = (LinearLayout) findViewById(R.id.WebRow);

		verifiedIcon = (ImageView) findViewById(R.id.shop_detial_verified_marker);

		adLayout = (LinearLayout) findViewById(R.id.ad_list_view);

		ratingBar = (RatingBar) findViewById(R.id.buss_detial_comment_manydu);

		Intent intent = getIntent();
		commModel = (CommModel) intent.getSerializableExtra("canyin");

		if ((commModel != null)
				&& commModel.getBID() > 0) {
			currentBusinessId = commModel.getBID();
			// set as viewed
			if ((currentBusinessId > 0)
					&& (AppState.getUserId(CommDetial.this) > 0)) {
				ViewLogModel p = new ViewLogModel();
				p.setBID(currentBusinessId);
				p.setUID(AppState.getUserId(CommDetial.this));
				new SaveViewLogThread(CommDetial.this, p).start();
			}
		}

		// get data from server
		detailCondition = new GetDetailCondition();
		// The query uses the business id from the extra and the current user id.
		detailCondition.BID = commModel.getBID();
		detailCondition.UID = AppState.getUserId(CommDetial.this);
		ToastUtil.showLoading(CommDetial.this, "正在加载中...");
		new CommDetialLoadTask(CommDetial.this).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.exitPage();
			break;
		}
		// The back key runs exitPage and then still passes the event to the superclass.
		return super.onKeyDown(keyCode, event);
	}
}
