/*
 * Edits the user's profile and avatar. onCreate fills the form from the stored UserInfoModel and
 * shows the avatar, from the image cache if present, otherwise via ImageLoadTask. Tapping the
 * avatar opens an ActionMenuPopup handled by AvatarSourceClickListener. The picked or captured
 * picture comes back in onActivityResult, where a 100x100 preview is shown and a compressed copy
 * is uploaded by AvatarUploadTask. Submitting requires a nickname and sends every field through
 * ModifyInfoTask. Leaving the screen by back button or back key opens PersonalCenterActivity.
 */
package com.velridor.hsh.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velridor.base.ActionMenuPopup;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.PersonalCenterActivity;
import com.velridor.hsh.R;
import com.velridor.model.UserInfoModel;
import com.velridor.model.UserModifyModel;
import com.velridor.util.AppState;
import com.velridor.util.BitmapHelper;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageLoadTask;
import com.velridor.util.ImageStoreManager;
import com.velridor.util.ToastUtil;

import java.io.IOException;

import roboguice.inject.InjectView;

public class PersonInfoModify extends BaseActivity{
	@InjectView(R.id.setting_index_nickname)  private EditText nicknameInput;
	@InjectView(R.id.setting_index_phone)  private EditText phoneInput;
	@InjectView(R.id.setting_index_email) private EditText emailInput;
	@InjectView(R.id.setting_index_qq)    private EditText qqInput;
	@InjectView(R.id.setting_index_wei_xin)   private EditText weixinInput;
	@InjectView(R.id.user_level)   private TextView userNoView;
	@InjectView(R.id.integral) private TextView integralView; 
	@InjectView(R.id.avatar) private ImageView avatarView;
	private final String imageMimeType = "image/*";
	ActionMenuPopup popupWindow = null;
	private View.OnClickListener popupClickListener = new AvatarSourceClickListener(this);
	/**
	 * Holds the full-size picture most recently returned; the preview and the upload are both
	 * derived from it.
	 */
	private Bitmap pendingBitmap = null;
	
	/**
	 * Shows a progress message and uploads in the background; each new pick starts another upload.
	 */
	private void uploadAvatar(Bitmap bitmap)
	{ 
		ToastUtil.showProgressMessage(this, "正在提交,请稍候");
		AvatarUploadTask task = new AvatarUploadTask(this, bitmap);
		task.execute((Void) null);
	}
	
	
	/**
	 * The back button and the back key both come here, so leaving always starts
	 * PersonalCenterActivity before this screen finishes.
	 */
	final void returnToCenter()
	{
		CommonUtils.openActivity(this,PersonalCenterActivity.class);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		try{
			super.onActivityResult(requestCode, resultCode, intent);
			// Request code 3 expects a Bitmap under the "data" extra, and code 4 expects a content
			// Uri in intent.getData(); any other code or a non-OK result is ignored.
			if (requestCode == 3) {
				if (resultCode == Activity.RESULT_OK) {
					if (intent != null) {
						Bundle bundle = intent.getExtras(); 
						if (bundle == null || bundle.get("data") == null ) {
							ToastUtil.showToast(this, "拍照失败！" );
							return;
						}
						Object ob = bundle.get("data");
						if (ob != null) {
							pendingBitmap = (Bitmap) ob; 
							if (pendingBitmap != null)	{
							// Only the camera path saves the picture to ImageStoreManager, under a
							// timestamp key.
							String key = CommonUtils.getTimestamp();
							ImageStoreManager.getInstance().saveBitmap(key, pendingBitmap, this);
							// The preview is scaled to 100x100, while the upload uses the
							// compressed full bitmap.
							Bitmap bitmap = BitmapHelper.scaleBitmap(pendingBitmap, 100,
								100);
							avatarView.setImageBitmap(bitmap);
							uploadAvatar(BitmapHelper.compressBitmap(pendingBitmap));
							}
						}
					} 
				}
			} else if (requestCode == 4) {
				if (resultCode == Activity.RESULT_OK) {
					if (intent != null) {
						try {
							// Reads the picked image through the content resolver; an IOException
							// shows a toast instead of updating the avatar.
							pendingBitmap = MediaStore.Images.Media
									.getBitmap(getContentResolver(),
											intent.getData());
							if (pendingBitmap != null) {
								Bitmap bitmap = BitmapHelper.scaleBitmap(pendingBitmap, 100,
										100);
								avatarView.setImageBitmap(bitmap);
								uploadAvatar(BitmapHelper.compressBitmap(pendingBitmap));
								BitmapFactory.Options opt = new BitmapFactory.Options();
								opt.inJustDecodeBounds = true;
							}
						} catch (IOException e) {
							Log.e("AvatarPicker", e.toString());  
							ToastUtil.showToast(this, "读取图片失败！");
						} 
					}
				}
			}
		}
		catch(Exception e)
		{
			// Any other failure in the result handling is only logged, and the user sees no
			// message.
			Log.v("PersonInfoModify ---- ","异常："+e.getMessage());
		}
	}
	
	   public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back:
				returnToCenter();
				break;
			case R.id.btn_title:
				String nickname = nicknameInput.getText().toString();
				String phone = phoneInput.getText().toString();
				String email = emailInput.getText().toString();
				String qq = qqInput.getText().toString();
				String weixin = weixinInput.getText().toString();
				// The nickname is the only required field; phone, email, QQ and WeChat may be sent
				// empty.
				if (nickname == null || nickname.equals("")) {
					ToastUtil.showToast(PersonInfoModify.this, "昵称不能为空");
					break;
				}
				UserModifyModel model = new UserModifyModel();
				model.setUserno(AppState.getUsername(this));
				// The model's sign field carries the stored auto-login parameter.
				model.setSign(AppState.getAutoLoginParam(this));
				model.setUserid(AppState.getUserId(this));
				model.setUsernichen(nickname);
				model.setContracttel(phone);
				model.setEmail(email);
				model.setQq(qq);
				model.setWeixin(weixin);
				ToastUtil.showProgressMessage(this, "正在提交,请稍候...");
				ModifyInfoTask task = new ModifyInfoTask(this, model);
				task.execute((Void)null);
				break;
			case R.id.avatar:
			  popupWindow = new ActionMenuPopup(PersonInfoModify.this,
					popupClickListener);
			  // The popup is anchored at the bottom centre of the activity's root layout.
			  popupWindow.showAtLocation((View) findViewById(R.id.activity_main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			  break;
			default:
				break;
			}
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_info_modify);
		TitleView titleView = (TitleView) findViewById(R.id.info_modify_title_view);
		titleView.setTitle("信息修改");
		titleView.setRightText("提交");
		
		// The form starts from the locally stored user info rather than a fresh server fetch.
		UserInfoModel userInfo = AppState.loadUserInfo(this);
		nicknameInput.setText(userInfo.getUserNiChen());
		phoneInput.setText(userInfo.getContractTel());
		emailInput.setText(userInfo.getEmail());
		qqInput.setText(userInfo.getQQ());
		weixinInput.setText(userInfo.getWeiXin());
		String userNo = userInfo.getUserNO();
		userNoView.setText(userNo);
		integralView.setText(userInfo.getJiFen());
		
		String imgeUrl = userInfo.getPicSrc() == null ? "" : "http://portal.example/" + userInfo.getPicSrc();
		// an absolute picture address is used as it is
		if( userInfo.getPicSrc() != null && (userInfo.getPicSrc().toLowerCase().contains("http://".toLowerCase())
				|| userInfo.getPicSrc().toLowerCase().contains("https://".toLowerCase())))
		{
			imgeUrl = userInfo.getPicSrc();
		}
		if (imgeUrl != null && !imgeUrl.equals("")) {
			// The cache is checked first; on a miss, the URL is put on the view's tag and the view
			// is handed to ImageLoadTask.
			Bitmap avatar = ImageStoreManager.getInstance().getBitmap(imgeUrl,this);
			if (avatar != null)
				BitmapHelper.setBitmap(avatarView, avatar);
			else {
				avatarView.setTag(imgeUrl);
				ImageLoadTask task = new ImageLoadTask(this);
				task.execute(avatarView);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			returnToCenter();
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
