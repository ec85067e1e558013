/*
 * Runs the personal center: the stored user's account, nickname, masked bound phone and avatar,
 * plus a menu of account screens. onCreate loads the user model only when isSpecialMode() holds,
 * and that model drives the header fields; without it the header asks the user to log in. Most
 * menu entries are gated by isSpecialModeCheck() and otherwise route to UserLogin. Logout goes
 * through a confirmation dialog whose listener clears AppState. The clear-cache entry removes the
 * current user's stored subscriptions, credit cards and notifications along with the image caches.
 */
package com.velridor.hsh;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.velridor.util.AppExitHelper;
import com.velridor.util.AppState;
import com.velridor.util.BitmapHelper;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageLoadTask;
import com.velridor.util.ImageLoader;
import com.velridor.util.ImageStoreManager;
import com.velridor.util.ToastUtil;

import roboguice.inject.InjectView;

public class PersonalCenterActivity extends BaseActivity{
	@InjectView(R.id.avatar)
	private ImageView avatarView;
	
	@InjectView(R.id.user_account)
	private TextView accountText;
	
	@InjectView(R.id.user_niki)
	private TextView nicknameText;
	
	private TextView bindPhoneText;
	
	private Context context=this;
	
	SinaWeibo sinaWeibo;
	
	private long lastBackPressTime;
	public QZone qzone;
	
	Dialog logoutDialog;
	
	UserInfoModel userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_personal_center);
		// initSDK runs before QZone is built and is paired with stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		qzone = new QZone(app);
		TitleView titleView=(TitleView)findViewById(R.id.layout_title);
		titleView.setTitle("个人中心");
		titleView.setRightText("扫一扫");
		
		if(isSpecialMode()){
			userInfo = AppState.loadUserInfo(this);
		}
		
		ImageView categoryImageView=(ImageView)findViewById(R.id.category_img);
		categoryImageView.setImageResource(R.drawable.personal_center);
		
		bindPhoneText = (TextView) findViewById(R.id.user_bindphone_text);
				
		findViewById(R.id.btn_back).setVisibility(View.INVISIBLE);
		
		String phone = null;
		
		if(userInfo != null){
			phone = userInfo.getBindMobileNo();
		}
		
		if(phone!=null && !"".equals(phone)){
			bindPhoneText.setVisibility(View.VISIBLE);
			// Only the characters from index 7 onward are kept, e.g. "12345678901" becomes
			// "***8901".
			bindPhoneText.setText("(已绑定手机号:" + "***"
					+ phone.substring(7) + ")");
		}

		// This check is independent of userInfo. A user id of 0 or less sets the login prompt and
		// hides the nickname, but a loaded userInfo below still overwrites the account text while
		// the nickname stays hidden.
		if(AppState.getUserId(this) <= 0){
			accountText.setText("登录/注册");
			nicknameText.setVisibility(View.INVISIBLE);
		}

		if (userInfo != null) {
			String nick = userInfo.getUserNiChen() == null ? "" : userInfo.getUserNiChen();
			String userName = (userInfo.getUserNO() == null ? ""
					: userInfo.getUserNO());
			
			accountText.setText("帐号: " + userName);
			nicknameText.setText("昵称: " + nick);
			
			String url = "";
			if(userInfo.getPicSrc() != null){
				url = "http://images.example/"+ userInfo.getPicSrc();
				if(userInfo.getPicSrc().toLowerCase().contains("http://".toLowerCase())
						|| userInfo.getPicSrc().toLowerCase().contains("https://".toLowerCase())){//如果有网络地址则改用
					url = userInfo.getPicSrc();
				}
				Bitmap bmp_avatar = ImageStoreManager.getInstance().getBitmap(url,this);
				// A cached bitmap is shown directly; otherwise ImageLoadTask is started with the
				// view, which already carries the URL in its tag.
				avatarView.setTag(url);
				if (bmp_avatar != null) {
					BitmapHelper.setBitmap(avatarView, bmp_avatar);
				} else {
					new ImageLoadTask(this).execute(avatarView);
				}
				avatarView.setOnClickListener(new TagClickListener(this));
			}
		}else{
			accountText.setText("登录/注册");
			nicknameText.setVisibility(View.INVISIBLE);
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.title_tipsTextView:
			CommonUtils.openActivity(this, CaptureActivity.class);
			break;
		// 跳转到首页
	    	case R.id.btn_main_index: 
	    		CommonUtils.openActivity(context,HSHMainActivity.class);
	    		finish();
	    		break;
	    	// 附近
	    	case R.id.btn_main_order: 
	    		CommonUtils.openActivity(context,NearbyActivity.class);
	    		finish();
	    		break;
	    	// 更多
	    	case R.id.btn_main_more: 
	    		CommonUtils.openActivity(context,MoreActivity.class);
	    		finish();
	    		break;
		case R.id.btn_back:{
			finish();
		}
			break;
		// The login-gated entries share one pattern: open the screen when isSpecialModeCheck()
		// passes, otherwise call gotoLogin(). Only this entry also finishes the center.
		case R.id.user_info_layout:
			if(isSpecialModeCheck()){
				CommonUtils.openActivity(this, PersonInfoModify.class);
				finish();
			}else{
				gotoLogin();
			}
			break;
		case R.id.btn_passport_modify:
			if(isSpecialModeCheck()){
				CommonUtils.openActivity(this, PassManager.class);
			}else{
				gotoLogin();
			}
			break;
		case R.id.btn_bindphone:
			if(isSpecialModeCheck()){
				CommonUtils.openActivity(this, BindPhoneNumber.class, "UserInfoModel", userInfo);
			}else{
				gotoLogin();
			}
			break;
		case R.id.btn_enshrine_list:
			CommonUtils.openActivity(this, EnshrineActivityList.class);
			break;
		case R.id.btn_creditcards:
			if(isSpecialModeCheck()){
				CommonUtils.openActivity(this, CreditcardList.class);
			}else{
				gotoLogin();
			}
			break;
		case R.id.btn_discount_msg:
			CommonUtils.openActivity(this, SubscribeListActivity.class);
			break;
			
		case R.id.btn_myintegral:
			if(isSpecialModeCheck()){
				CommonUtils.openActivity(this, MyIntegralShowActivity.class);
			}else{
				gotoLogin();
			}
			break;
		case R.id.btn_my_notification:
			if(isSpecialModeCheck()){
			CommonUtils.openActivity(this, NotifactionActivity.class);
			}else{
				gotoLogin();
			}
			break;
		case R.id.btn_comment:
			
			if(isSpecialModeCheck()){
				CommonUtils.openActivity(this, ZuJiCommentList.class);
				}else{
					gotoLogin();
				}
			
			break;
		case R.id.btn_my_attention:
				
				if(isSpecialModeCheck()){
					CommonUtils.openActivity(this, MyAttention.class);
					}else{
						gotoLogin();
					}
				
				break;
		case R.id.btn_clear_cache:
			
			
			// Clears the Universal Image Loader memory cache, then the per-user rows keyed by the
			// current user id as a string, then the app's own image cache and image directory.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();

			SubscribeOperation sub_op = SubscribeOperation.getInstance(this);
			sub_op.deleteByUid(""+AppState.getUserId(this));
			
			CreditcardDao creditcarddao = CreditcardDao.getInstance(this);
			creditcarddao.deleteByUserId(""+AppState.getUserId(this));

			NotificationDao dao = NotificationDao.getInstance(this);
			dao.deleteNotificationsByUser(""+AppState.getUserId(this));
			
			new ImageLoader(this).clearCache();
			
			new ImageStoreManager().clearImageDir();
			ToastUtil.show(this, "清除完成");
			break;
		case R.id.btn_mylocation:// 进入扫一扫界面
			CommonUtils.openActivity(this, CaptureActivity.class);
			break;
		case R.id.btn_loginout:
			// Both dialog buttons report to dialogListener, which relies on logoutDialog being
			// assigned here in order to dismiss it.
			logoutDialog = new InputDialog(this, "提示", "确定要注销吗?", "确定", "取消", dialogListener);
			logoutDialog.show();
			break;
		default:
			break;
		}

	}
	
	private View.OnClickListener dialogListener =  new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_button_ok:
				// Clears AppState first, then closes the dialog and this screen.
				AppState.clearAll(PersonalCenterActivity.this);
				logoutDialog.dismiss();
				finish();
				break;
			case R.id.dialog_button_cancel:
				logoutDialog.dismiss();
				break;
			}
		}
	};
	
	private void gotoLogin(){
		CommonUtils.openActivity(this, UserLogin.class,"noLogin");
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			
			// This is the same double-press exit as NearbyActivity: a second back press within
			// 3000 ms stops the location client and finishes all activities.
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
	
}
