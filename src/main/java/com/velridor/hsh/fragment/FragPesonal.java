/*
 * Builds the personal center tab: an account header with avatar, account, nickname and bound
 * phone, plus rows that open account screens. The header is filled from stored user info, which is
 * loaded only for a member; without it the header shows the login/register prompt. Most rows check
 * isDefaultMode() and open the login screen when it returns false. The collection, scan,
 * subscription and cache rows act directly. Clearing the cache wipes the image caches and this
 * user's local subscription, credit card and notification rows. Logout goes through a confirmation
 * dialog whose buttons LogoutDialogListener handles.
 */
package com.velridor.hsh.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.velridor.application.HSHApplication;
import com.velridor.base.TitleView;
import com.velridor.database.CreditcardDao;
import com.velridor.database.NotificationDao;
import com.velridor.database.SubscribeOperation;
import com.velridor.dialog.InputDialog;
import com.velridor.hsh.R;
import com.velridor.hsh.view.BindPhoneNumber;
import com.velridor.hsh.view.CreditcardList;
import com.velridor.hsh.view.EnshrineActivityList;
import com.velridor.hsh.view.MyAttention;
import com.velridor.hsh.view.MyIntegralShowActivity;
import com.velridor.hsh.view.NotifactionActivity;
import com.velridor.hsh.view.PassManager;
import com.velridor.hsh.view.PersonInfoModify;
import com.velridor.hsh.view.SubscribeListActivity;
import com.velridor.hsh.view.UserLogin;
import com.velridor.hsh.view.ZuJiCommentList;
import com.velridor.model.UserInfoModel;
import com.velridor.qrzxing.CaptureActivity;
import com.velridor.util.AppState;
import com.velridor.util.BitmapHelper;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageLoadTask;
import com.velridor.util.ImageLoader;
import com.velridor.util.ImageStoreManager;
import com.velridor.util.PrefsUtil;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class FragPesonal extends BaseFrag implements View.OnClickListener {
	@InjectView(R.id.userBaseInfoLayout)
	private RelativeLayout infoLayout;
	@InjectView(R.id.integralLayout)
	private RelativeLayout integralLayout;
	@InjectView(R.id.attentionLayout)
	private RelativeLayout attentionLayout;
	@InjectView(R.id.collectLayout)
	private RelativeLayout collectLayout;
	@InjectView(R.id.accountScanLayout)
	private RelativeLayout scanLayout;
	@InjectView(R.id.subscribeLayout)
	private RelativeLayout subscribeLayout;
	@InjectView(R.id.notifyCenterLayout)
	private RelativeLayout notifyLayout;
	@InjectView(R.id.historyLayout)
	private RelativeLayout historyLayout;
	@InjectView(R.id.creditcardLayout)
	private RelativeLayout creditcardLayout;
	@InjectView(R.id.scanAccountHistoryText)
	private TextView scanText;
	@InjectView(R.id.passManagerLayout)
	private RelativeLayout passLayout;
	@InjectView(R.id.changeBindPhoneLayout)
	private RelativeLayout bindPhoneLayout;
	@InjectView(R.id.clearCacheLayout)
	private RelativeLayout clearCacheLayout;
	@InjectView(R.id.logoutLayout)
	private RelativeLayout logoutLayout;
	@InjectView(R.id.personalHeadImg)
	private ImageView avatar;
	
	@InjectView(R.id.pAccountText)
	private TextView accountText;
	@InjectView(R.id.pNickText)
	private TextView nicknameText;
	
	@InjectView(R.id.bindPhoneText)
	private TextView phoneText;
	
	/**
	 * The logout confirmation dialog. It is kept in a field so LogoutDialogListener can dismiss
	 * it.
	 */
	Dialog confirmDialog;
	
	private View rootView;
	Context baseContext;
	
	private HSHApplication app;
	
	/**
	 * Stays null unless a member's info was loaded. The header and the bind-phone row read it.
	 */
	UserInfoModel userInfo;
	
	/**
	 * Public so LogoutDialogListener can remove the QZone account on logout. That listener also
	 * reads sinaWeibo below and removes it only when it is non-null.
	 */
	public QZone qzone;
	
	SinaWeibo sinaWeibo;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState); // sets BaseFrag.context
		app = (HSHApplication) getActivity().getApplication();
		baseContext = getActivity().getBaseContext();
		rootView = inflater.inflate(R.layout.frag_personal, container, false);
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// ShareSDK is started here and stopped in onDetach with the same base context.
		ShareSDK.initSDK(baseContext);
		
		qzone = new QZone(app);
		
		TitleView titleView = (TitleView) rootView
				.findViewById(R.id.header_titleBar);
		titleView.setTitle("个人中心");
		titleView.setRightText("扫一扫");
		
		// Only a member has stored user info loaded. For a guest, userInfo stays null and the
		// header shows the login prompt.
		if(AppState.userType == AppState.TYPE_MEMBER) {
			userInfo = AppState.loadUserInfo(context);
		}
		
		scanText.setOnClickListener(this);
		attentionLayout.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
		bindPhoneLayout.setOnClickListener(this);
		passLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		integralLayout.setOnClickListener(this);
		subscribeLayout.setOnClickListener(this);
		infoLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		notifyLayout.setOnClickListener(this);
		creditcardLayout.setOnClickListener(this);
		scanLayout.setOnClickListener(this);
		
		rootView.findViewById(R.id.headerLeftBtn).setVisibility(View.INVISIBLE);
		
		String phoneNum = null;
		if(userInfo !=null)
			phoneNum = userInfo.getBindMobileNo();
		if(phoneNum != null && !"".equals(phoneNum)) {
			phoneText.setVisibility(View.VISIBLE);
			// Only the digits after the seventh are shown, behind asterisks, so an 11-digit number
			// appears as *** and its last 4 digits.
			phoneText.setText("(已绑定手机号:" +"***"+phoneNum.substring(7)+")");
		}
		
		// A stored user id of 0 or less also switches the header to the login prompt, even when
		// userInfo was loaded.
		if(AppState.getUserId(context) <= 0) {
			accountText.setText("登录/注册");
			nicknameText.setVisibility(View.INVISIBLE);
		}
		
		if (userInfo != null) {
			// A null nickname or account number shows as an empty value after its label.
			String userNickName = userInfo.getUserNiChen()==null ? "" : userInfo.getUserNiChen();
			String caonumber = userInfo.getUserNO()==null ? "" : userInfo.getUserNO();
			accountText.setText("帐号: " + caonumber);
			nicknameText.setText("昵称: " + userNickName);
			
			if(userInfo.getPicSrc() != null) {
				// relative picture paths are resolved against the image host
				String url = "http://images.example/" + userInfo.getPicSrc();
				if(userInfo.getPicSrc().toLowerCase().contains("http://".toLowerCase())
						|| userInfo.getPicSrc().toLowerCase().contains("https://".toLowerCase())) {
					url = userInfo.getPicSrc();
				}
				
				// A bitmap that ImageStoreManager already holds is shown at once; otherwise
				// ImageLoadTask is started for the avatar view.
				ImageStoreManager sm = ImageStoreManager.getInstance();
				Bitmap bm = sm.getBitmap(url, baseContext);
				// The URL is stored in the tag, where AvatarClickListener reads it to open the
				// zoomed image.
				avatar.setTag(url);
				
				if(bm != null) {
					BitmapHelper.setBitmap(avatar, bm);
				}else {
					new ImageLoadTask(baseContext).execute(new ImageView[]{avatar});
				}
				
				// The zoom listener is attached only when a picture path exists.
				avatar.setOnClickListener(new AvatarClickListener(this));
			}
		} else {
			accountText.setText("登录/注册");
			
			nicknameText.setVisibility(View.INVISIBLE);
		}
		
	}
	
	/**
	 * Handles row taps by view id; ids not listed are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.userBaseInfoLayout:
			// When isDefaultMode() returns false, gotoLogin opens the login screen instead. The
			// other account rows follow the same pattern.
			if(isDefaultMode()) {
				CommonUtils.openActivity(baseContext, PersonInfoModify.class);
			} else {
				gotoLogin();
			}
			break;
		case R.id.historyLayout:
			if(isDefaultMode()) {
				CommonUtils.openActivity(baseContext, ZuJiCommentList.class);
			} else {
				gotoLogin();
			}
			break;
		case R.id.integralLayout:
			if(isDefaultMode()) {
				CommonUtils.openActivity(baseContext, MyIntegralShowActivity.class);
			} else {
				gotoLogin();
			}
			break;
		case R.id.attentionLayout:
			if(isDefaultMode()) {
				CommonUtils.openActivity(baseContext, MyAttention.class);
			} else {
				gotoLogin();
			}
			break;
		case R.id.creditcardLayout:
			if(isDefaultMode()) {
				CommonUtils.openActivity(baseContext, CreditcardList.class);
			} else {
				gotoLogin();
			}
			break;
		// The collection, scan, subscription and cache rows skip the isDefaultMode() check.
		case R.id.collectLayout:
			CommonUtils.openActivity(baseContext, EnshrineActivityList.class);
			break;
		case R.id.accountScanLayout:
			CommonUtils.openActivity(baseContext, CaptureActivity.class);
			break;
		case R.id.changeBindPhoneLayout:
			if(isDefaultMode()) {
				// The bind screen receives userInfo under "UserInfoModel"; it is null when no
				// member info was loaded.
				CommonUtils.openActivity(baseContext, BindPhoneNumber.class, "UserInfoModel", userInfo);
			} else {
				gotoLogin();
			}
			break;
		case R.id.subscribeLayout:
			CommonUtils.openActivity(baseContext, SubscribeListActivity.class);
			break;
		case R.id.clearCacheLayout:
			// Clears the memory cache of the shared Universal Image Loader. The app's own
			// ImageLoader cache and ImageStoreManager image directory are cleared further down.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
			// Local rows are deleted for the current user id, passed as a string. Each DAO's
			// getInstance is called with the base context just before its static delete.
			SubscribeOperation.getInstance(baseContext);
			SubscribeOperation.deleteByUid(""+AppState.getUserId(context));
			CreditcardDao.getInstance(baseContext);
			CreditcardDao.deleteByUserId(""+AppState.getUserId(context));
			NotificationDao.getInstance(baseContext);
			NotificationDao.deleteNotificationsByUser(""+AppState.getUserId(context));
			ImageLoader imgLoader = new ImageLoader(baseContext);
			imgLoader.clearCache();
			
			ImageStoreManager staticCache = new ImageStoreManager();
			staticCache.clearImageDir();
			
			// Search history is set to an empty string instead of being removed.
			PrefsUtil.putString(baseContext, "search_his", "");
			ToastUtil.show(baseContext, "清除完成");
			break;
		case R.id.scanAccountHistoryText:
			CommonUtils.openActivity(baseContext, CaptureActivity.class);
			break;
		case R.id.logoutLayout:
			// Both dialog buttons go to dialogListener. It dismisses the dialog, and on confirm it
			// logs the user out.
			confirmDialog = new InputDialog(getActivity(), "提示", "确定要注销吗?", "确定", "取消", dialogListener);
			confirmDialog.show();
			break;
		case R.id.notifyCenterLayout:
			if(isDefaultMode()) {
				CommonUtils.openActivity(baseContext, NotifactionActivity.class);
			} else {
				gotoLogin();
			}
			break;
		case R.id.passManagerLayout:
			if(isDefaultMode()) {
				CommonUtils.openActivity(baseContext, PassManager.class);
			} else {
				gotoLogin();
			}
			break;
		}
	}
	
	/**
	 * A field initializer runs when the fragment is constructed, so this listener exists before
	 * any logout dialog is built.
	 */
	private View.OnClickListener dialogListener = new LogoutDialogListener(this);
	
	/**
	 * Opens the login screen with "noLogin" as the extra argument.
	 */
	private void gotoLogin() {
		CommonUtils.openActivity(baseContext, UserLogin.class, "noLogin");
	}
	
	/**
	 * Stops ShareSDK with the base context it was started with, before the fragment detaches.
	 */
	@Override
	public void onDetach() {
		ShareSDK.stopSDK(baseContext);
		super.onDetach();
	}

}
