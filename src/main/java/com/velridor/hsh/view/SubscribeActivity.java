/*
 * Builds a reservation form for a business passed in the intent. onCreate binds the fields and
 * fills them with the current date and time, a count of 2 and the logged-in user's number. It also
 * creates the WeChat and QQ API handles. Each picker opened in onClick reports to its own listener
 * class, and the OK button builds a SubseribeInfo from the form and shows it in an InputDialog
 * whose buttons go to dialogClickListener. The static helpers take the activity explicitly and
 * work on its fields: they submit through SubscribeTask, reset the form, clear the saved
 * reservation and summary, and share through a popup to WeChat or QQ.
 */
package com.velridor.hsh.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velridor.base.TitleView;
import com.velridor.dialog.InputDialog;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;
import com.velridor.model.SubseribeInfo;
import com.velridor.model.UserInfoModel;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.ToastUtil;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

/**
 * 预约下单 Activity
 *
 */
public class SubscribeActivity extends BaseActivity {
	private TextView comNameView;
	/**
	 * Package-private, like timeView, because resetInput reads and writes them through the
	 * activity reference.
	 */
	TextView dateView;
	TextView timeView;
	private TextView discountView;
	private EditText countEdit;
	private EditText phoneEdit;
	private EditText remarkEdit;

	/**
	 * Replaced with a fresh Calendar.getInstance() each time a picker opens, so every picker
	 * starts at the current moment.
	 */
	private Calendar calendar = null;

	/**
	 * Sent as the QQ share summary and cleared by clearSubscribeState.
	 */
	String shareSummary = "";
	/**
	 * Created on the first showSharePopup call and reused afterwards.
	 */
	PopupWindow popupWindow = null;

	/**
	 * Created in onCreate; shareToWeChat sends its requests through this handle.
	 */
	private com.tencent.mm.sdk.openapi.IWXAPI wxApi;
	/**
	 * Created in onCreate and used for both QQ login and QQ sharing.
	 */
	com.tencent.tauth.Tencent qqApi;
	/**
	 * Business from the intent; while it is null the OK button does nothing.
	 */
	private CommModel comm;

	UserInfoModel user;
	Dialog dialog;
	InputDialog tipDialog;
	/**
	 * Rebuilt from the form on each OK press and set back to null by clearSubscribeState.
	 */
	SubseribeInfo subscribeInfo;

	private View.OnClickListener dialogClickListener = new SubscribeDialogClickListener(
			this);
	View.OnClickListener clickListener = new SubscribeCancelClickListener(this);

	public void onClick(View v) {
		switch (v.getId()) {
		// Both date targets open a picker at today's date and differ only in the listener that
		// receives the choice; the time targets follow the same pattern.
		case R.id.sub_date:
			calendar = Calendar.getInstance();
			DatePickerDialog datepickerDialog = new DatePickerDialog(this,
					new SubscribeDateSetListener(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			datepickerDialog.show();
			break;

		case R.id.sub_time:
			calendar = Calendar.getInstance();
			// The false argument asks for a 12-hour picker rather than a 24-hour one.
			TimePickerDialog timeDialog = new TimePickerDialog(this,
					new SubscribeTimeSetListener(this),
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), false);
			timeDialog.show();
			break;
		case R.id.sub_date_empty:
			calendar = Calendar.getInstance();
			DatePickerDialog datepickerDialog2 = new DatePickerDialog(this,
					new EmptyDateSetListener(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			datepickerDialog2.show();
			break;

		case R.id.sub_time_empty:
			calendar = Calendar.getInstance();
			TimePickerDialog timeDialog2 = new TimePickerDialog(this,
					new EmptyTimeSetListener(this),
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), false);
			timeDialog2.show();
			break;
		case R.id.btn_cancel: // back
			this.finish();
			break;
		case R.id.btn_ok:
			// Submission needs both a business and a logged-in user, because the info below is
			// built from both.
			if (comm == null || user == null) {
				return;
			}

			String count = countEdit.getText().toString();
			// The two picker texts are joined with one space, and the result is stored as
			// XFDATESTR.
			String dateStr = dateView.getText().toString() + " " + timeView.getText().toString().trim(); // date and picked time

			// Only an empty count is rejected; any other text, including non-numeric input, passes
			// on.
			if (count == null || count.equals("")) {
				ToastUtil.showToast(this, "请填写消费人数");
				return;
			}

			subscribeInfo = new SubseribeInfo();
			subscribeInfo.setBID(comm.getBID() + "");
			subscribeInfo.setComName(comm.getComName());

			subscribeInfo.setUID(user.getUserID() + "");
			subscribeInfo.setUName(user.getUserNiChen());

			subscribeInfo.setXFCount(count);
			subscribeInfo.setXFDATESTR(dateStr);

			subscribeInfo.setYouHuiContent(comm.getYouHuiStr());

			subscribeInfo.setUTel(phoneEdit.getText().toString());
			subscribeInfo.setORemark(remarkEdit.getText().toString());

			// Built from subscribeInfo rather than the views, so the dialog shows exactly the
			// values just copied in.
			String content = "" + subscribeInfo.getComName()
					+ " 优惠券: \n 消费人数:" + subscribeInfo.getXFCount() + ""
					+ subscribeInfo.getXFDATESTR() + ""
					+ subscribeInfo.getUTel() + ""
					+ subscribeInfo.getORemark();

			// Nothing is sent at this point; dialogClickListener handles the dialog's buttons.
			dialog = new InputDialog(this, "", content, "", "", dialogClickListener);
			dialog.show();

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, "");

		setContentView(R.layout.activity_sub);
		TitleView titleView = (TitleView) findViewById(R.id.sub_title);
		titleView.setTitle("");
		titleView.setRightText("");

		qqApi = com.tencent.tauth.Tencent.createInstance("", this);

		comNameView = (TextView) findViewById(R.id.subComName);
		dateView = (TextView) findViewById(R.id.sub_date);
		timeView = (TextView) findViewById(R.id.sub_time);
		discountView = (TextView) findViewById(R.id.subDiscount);
		countEdit = (EditText) findViewById(R.id.sub_count);

		// Default party size of 2, the same value resetInput restores.
		countEdit.setText("2");
		phoneEdit = (EditText) findViewById(R.id.sub_phone);
		remarkEdit = (EditText) findViewById(R.id.sub_remark);

		// The business arrives as a Serializable extra; when it is null a toast shows, but the
		// screen stays open with the date and time still filled in.
		comm = (CommModel) getIntent().getSerializableExtra("");

		if (comm == null) {
			ToastUtil.showToast(this, "");
		}

		dateView.setText(CommonUtils.getCurrentDate());
		timeView.setText(CommonUtils.getCurrentTime());

		user = AppState.loadUserInfo(this);

		// Without a user or a business, the phone, name and discount fields are left unset.
		if (user == null || comm == null) {
			return;
		}
		phoneEdit.setText(user.getUserNO());
		comNameView.setText(comm.getComName());
		String discount = comm.getYouHuiStr();

		if (discount == null || discount.equals("")) {
			discount = "";
		}

		discountView.setText(discount);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	// 提交预约
	static void submitSubscribe(SubscribeActivity activity, SubseribeInfo info,
			String text, String extraText) {
		// The loading indicator appears before the task starts; the task receives the activity,
		// the info and both texts.
		ToastUtil.showLoading(activity, "正在提交,请稍候...");
		// Passing one null Void is how an AsyncTask that takes no real parameters is started.
		new SubscribeTask(activity, info, text, extraText)
				.execute(new Void[] { null });
	}

	// 预约成功后恢复表单
	static void resetInput(SubscribeActivity activity) {
		// Restores the defaults onCreate sets: count 2, the current date and time, and the user's
		// number, or a cleared phone field when no user is loaded.
		activity.countEdit.setText("2");
		activity.dateView.setText(CommonUtils.getCurrentDate());
		activity.timeView.setText(CommonUtils.getCurrentTime());
		activity.phoneEdit.setText(activity.user != null ? activity.user.getUserNO() : "");
		activity.remarkEdit.setText("");
	}

	static void clearSubscribeState(SubscribeActivity activity) {
		// Drops the last built reservation and its summary, so a later share or submit does not
		// reuse them.
		activity.subscribeInfo = null;
		activity.shareSummary = "";
	}

	// QQ 登录完成后继续分享
	static void onSubscribeDone(SubscribeActivity activity) {
		// Goes straight on to the QQ share, using whatever shareSummary holds at that moment.
		shareToQQ(activity);
	}

	// 弹出分享菜单
	static void showSharePopup(SubscribeActivity activity) {
		// A new view is inflated on every call, but the PopupWindow keeps the view from the first
		// call, so the buttons on screen are the ones wired during that first call.
		View popupView = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_share, null);
		Button wxFriendButton = (Button) popupView
				.findViewById(R.id.btn_share_wx_friend);
		Button wxCircleButton = (Button) popupView
				.findViewById(R.id.btn_share_wx_circle);
		Button qqButton = (Button) popupView.findViewById(R.id.btn_share_qq);
		Button qzoneButton = (Button) popupView
				.findViewById(R.id.btn_share_qzone);
		Button cancelButton = (Button) popupView
				.findViewById(R.id.btn_share_cancel);
		// Four share targets and a cancel button, each with a listener that holds the activity.
		wxFriendButton.setOnClickListener(new ShareImageClickListener(activity));
		wxCircleButton.setOnClickListener(new ShareCircleClickListener(activity));
		qqButton.setOnClickListener(new ShareQQListener(activity));
		qzoneButton.setOnClickListener(new ShareQZoneListener(activity));
		cancelButton.setOnClickListener(new FinishClickListener(activity));
		if (activity.popupWindow == null) {
			activity.popupWindow = new PopupWindow(popupView,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			activity.popupWindow.setAnimationStyle(R.style.popup_animation);
			// Giving the focusable popup a background drawable lets an outside touch dismiss it.
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		// Anchored to the root layout and pinned to the bottom edge with no offset.
		activity.popupWindow.showAtLocation((View) activity.findViewById(R.id.layout_sub),
				Gravity.BOTTOM, 0, 0);
	}

	// QQ 登录
	static void loginQQ(SubscribeActivity activity) {
		SubscribeCallbackWithRefresh loginListener = new SubscribeCallbackWithRefresh(activity);
		// Requests the "all" scope; loginListener receives the login outcome.
		activity.qqApi.login(activity, "all", loginListener);
	}

	// 分享到 QQ
	static void shareToQQ(SubscribeActivity activity) {
		Bundle bundle = new Bundle();
		bundle.putString("title", "");
		// shareSummary may be empty here if clearSubscribeState ran before this call.
		bundle.putString("summary", activity.shareSummary + "");
		bundle.putString("imageUrl", "http://shop.example/Images/images/logo.png");
		bundle.putString("appName", "");
		bundle.putString("targetUrl", "http://shop.example/Wap/custemor");
		// SubscribeCallback receives the result of the share.
		activity.qqApi.shareToQQ(activity, bundle, new SubscribeCallback(activity));
	}

	// 分享到微信
	public final void shareToWeChat(final String summary, Bitmap shareImage, int scene) {

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "";
		WXMediaMessage message = new WXMediaMessage(
				webpage);

		// In the WeChat SDK, scene 0 is a chat and scene 1 is the timeline; a chat puts the
		// summary in the description, the timeline puts it in the title, and any other scene sends
		// neither.
		if (scene == 0) {
			message.description = summary;
		}
		if (scene == 1) {
			message.title = summary;
		}
		byte[] thumbData = compressThumb(shareImage);
		message.thumbData = thumbData;
		com.tencent.mm.sdk.openapi.SendMessageToWX.Req req = new com.tencent.mm.sdk.openapi.SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id that links a response to
		// this request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = scene;
		this.wxApi.sendReq(req);
	}

	// 微信缩图
	private static byte[] compressThumb(Bitmap source) {
		 // Takes the top-left square of the source, sized by its shorter side, and scales it into
		 // an 80x80 RGB_565 bitmap; a 200x300 image, for example, gives the 200x200 square at the
		 // origin.
		 Bitmap thumb = Bitmap.createBitmap(80, 80, Bitmap.Config.RGB_565);
		 Canvas canvas = new Canvas(thumb);
		int width;
		int height;
		if (source.getHeight() > source.getWidth()) {
			width = source.getWidth();
			height = source.getWidth();
		} else  {
			width = source.getHeight();
			height = source.getHeight();
		}
		 Rect srcRect = new Rect(0, 0, width, height);
		 Rect dstRect = new Rect(0, 0, 80, 80);
		 canvas.drawBitmap(source, srcRect, dstRect, null);
		 ByteArrayOutputStream stream = new ByteArrayOutputStream();
		 // Compressed as JPEG at quality 100, and the thumbnail bitmap is recycled once its bytes
		 // are in the stream.
		 thumb.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		 thumb.recycle();
		 byte[] bytes = stream.toByteArray();
		// Closing a ByteArrayOutputStream has no effect, so the same bytes are returned on either
		// path.
		try {
			stream.close();
			return bytes;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

}
