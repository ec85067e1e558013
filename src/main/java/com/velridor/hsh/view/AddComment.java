/*
 * Builds a comment from typed text and attached photos, then submits it. Tapping the picker opens
 * an ActionMenuPopup whose buttons are handled by AddCommentPhotoClickListener, and camera or
 * gallery results return to onActivityResult. Each photo is saved at full size in
 * ImageStoreManager under a key added to imagePaths, and a 100 by 100 thumbnail is added to
 * bitmaps for PhotoAdapter. On submit, every stored image is loaded again by its key, compressed
 * and encoded into text. The encoded images are joined into PicData, and the finished comment is
 * passed to the task.
 */
package com.velridor.hsh.view;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.velridor.base.ActionMenuPopup;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.Business_ZuJi;
import com.velridor.util.AppState;
import com.velridor.util.BitmapHelper;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageStoreManager;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Composes a comment with text and photos for business BID, tagged with the optional DID extra,
 * and submits it through SubmitZuJiCommentTask.
 */
public class AddComment extends BaseActivity {
	private EditText contentEdit;
	private GridView photoGrid;
	PhotoAdapter photoAdapter;

	/**
	 * Read from the BID extra with 0 as the default, and submit refuses any value of 0 or less.
	 */
	int businessId;
	private RelativeLayout pickerLayout;
	private final String mimeType = "image/*";
	ActionMenuPopup photoPopup=null;

	/**
	 * bitmaps and imagePaths are filled together, one entry each per photo, so both lists hold the
	 * same number of items in the same order.
	 */
	List<Bitmap> bitmaps=new ArrayList<Bitmap>();
	List<String> imagePaths=new ArrayList<String>();

	Bitmap thumbnail=null;
	private AdapterView.OnItemClickListener gridItemListener=new AddCommentItemClickListener(this);
	private final static int PIC_CAPTURE_REQUEST = 3;
	private final static int PIC_PICK_REQUEST = 4;
	private View.OnClickListener popupClickListener=new AddCommentPhotoClickListener(this);
	final void showPhotoPopup(){
		photoPopup = new ActionMenuPopup(this,
					popupClickListener);
		photoPopup.showAtLocation((View) findViewById(R.id.root_container),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	private Bitmap capturedBitmap=null;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera returns a small bitmap in the "data" extra.
		if ((requestCode ==PIC_CAPTURE_REQUEST)&& (resultCode == RESULT_OK)) {
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras == null||extras.get("data")==null) {
					ToastUtil.showToast(this,"拍照失败!");
				} else {
					Object obj = extras.get("data");
					if (obj != null) {
						capturedBitmap = (Bitmap) obj;
						if (capturedBitmap != null) {
							// A timestamp is the store key, and the same string in imagePaths is
							// what submit uses to load the image again.
							String path=CommonUtils.getTimestamp();
							ImageStoreManager.getInstance().saveBitmap(path,capturedBitmap,this);
							imagePaths.add(path);
							Bitmap bitmap=BitmapHelper.scaleBitmap(capturedBitmap, 100, 100);
							bitmaps.add(bitmap);
						}
					}

				}
			}
			// The adapter is refreshed after any camera result with RESULT_OK, even when no photo
			// was added.
			photoAdapter.notifyDataSetChanged();
			photoGrid.setAdapter(photoAdapter);

		}else if (requestCode == PIC_PICK_REQUEST && resultCode == RESULT_OK) {
			if (data != null) {
				try {
					ContentResolver resolver = getContentResolver();
					Uri originalUri = data.getData();

					capturedBitmap = MediaStore.Images.Media
							.getBitmap(resolver, originalUri);
					if (capturedBitmap != null) {
						String[] projection = {MediaStore.Images.Media.DATA};
						// The file path is read from the MediaStore DATA column, and only the
						// first row is used.
						Cursor cursor = this.managedQuery(originalUri, projection,null, null, null);
						String img_path = null;
						if (cursor != null) {
							int actual_image_column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
							if (actual_image_column_index >= 0 && cursor.moveToFirst()) {
								img_path = cursor.getString(actual_image_column_index);
							}
						}
						// Without a file path, a timestamp serves as the store key, as for the camera.
						if (img_path == null) {
							img_path = CommonUtils.getTimestamp();
						}
                        imagePaths.add(img_path);
						Bitmap bitmap=BitmapHelper.scaleBitmap(capturedBitmap, 100, 100);
						bitmaps.add(bitmap);
						ImageStoreManager.getInstance().saveBitmap(img_path, capturedBitmap, this); // full picture, as for the camera

					}
				} catch (Exception e) {
					ToastUtil.showToast(this,"选择图片失败!");
				}
			}
			photoAdapter.notifyDataSetChanged();
			photoGrid.setAdapter(photoAdapter);
		}
		// The picker container is made visible after every result, including cancelled ones.
		pickerLayout.setVisibility( View.VISIBLE);
	}
	String dealId = "";
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.image_picker:
				ActivityManager mAm=(ActivityManager)getSystemService(ACTIVITY_SERVICE);
				ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
				mAm.getMemoryInfo(mInfo);
					showPhotoPopup();
				break;
			case R.id.title_tipsTextView: // the title bar's "提交"
				String content = contentEdit.getText().toString();
				int userId = AppState.getUserId(this);
				String userName = AppState.getUsername(this);
				String autoPass = AppState.getAutoLoginParam(this);
				// A missing user ID, user name or auto-login value stops the submit before any
				// image is encoded.
				if (userId <= 0 || userName.equals("") || autoPass.equals("")) {
					ToastUtil.showToast(this,"登录失效，请重新登录！");
					return;
				}
				if (businessId <= 0) {
					ToastUtil.showToast(this,"不能添加评论！");
					return;
				}
				Business_ZuJi comment = new Business_ZuJi();
				comment.setUserID(userId);
				comment.setBusinessinformation_ID(this.businessId);
				StringBuilder request =new StringBuilder();
				// Each encoded image is followed by a comma, so two photos give "A,B,". Both the
				// reloaded bitmap and its compressed copy are recycled once encoded.
				for (String imagePath : imagePaths) {
					Bitmap bitmap=ImageStoreManager.getInstance().getBitmap(imagePath, this);
					Bitmap bitmap2=BitmapHelper.compressBitmap(bitmap);
					String data =BitmapHelper.bitmapToString(bitmap2);
					request.append(data + ",");
					BitmapHelper.recycleBitmap(bitmap);
					BitmapHelper.recycleBitmap(bitmap2);
				}
				// Text alone, photos alone or both are accepted; only a comment with neither is
				// refused.
				if (request.toString().equals("") && content.equals("")) {
					ToastUtil.showToast(this,"请输入评论内容");
					return;
				}
				comment.ContentStr = content;
				comment.AddUserName = userName;
				comment.isHiddle = false;
				comment.PicData = request.toString();
				// getStringExtra returns null when DID is absent, so that null is what the comment
				// carries.
				comment.DID =this.dealId;
				ToastUtil.showLoading(this, "正在提交,请稍候...");
				new SubmitZuJiCommentTask(this, comment, userName,
						autoPass).execute(new Void[] { null });
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_comment);
		TitleView titleView=(TitleView) findViewById(R.id.comment_title_container);
		titleView.setTitle("客户评论");
		TitleView.placeholder();
		titleView.setRightText("提交");
		// Clicks on the right title text are routed into onClick, where the view's ID selects the
		// submit case.
		titleView.rightText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { AddComment.this.onClick(v); }
		});
		contentEdit = (EditText) findViewById(R.id.content_input);
		photoGrid = ((GridView) findViewById(R.id.picture_grid));

		photoAdapter = new PhotoAdapter(this, this,this.bitmaps);
		photoGrid.setAdapter(photoAdapter);
		pickerLayout = ((RelativeLayout) findViewById(R.id.picker_container));
		Intent intent = getIntent();
		this.businessId = intent.getIntExtra("BID", 0);
		this.dealId = intent.getStringExtra("DID");
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Back closes the activity at once, and the key event is still passed on to the
			// superclass.
			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
