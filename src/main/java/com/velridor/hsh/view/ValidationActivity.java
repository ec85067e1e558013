/*
 * Shows one electronic coupon: its business name, code, validity date, a person count and a QR
 * code built from the coupon code. onCreate reads the ActivityPage from the intent, fills the
 * views and passes the encoded payload to showQrCode. showQrCode scales a logo, and createQrBitmap
 * lays that logo over the centre of the QR matrix. onClick keeps the person count within 1 to 20
 * and sends it with the coupon's UDID and UDNO through Volley, where UdnoUpdateCallback handles
 * the reply. It also opens a confirm popup or the detail screen with the promo data.
 */
package com.velridor.hsh.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.velridor.base.ConfirmMenuPopup;
import com.velridor.base.TitleView;
import com.velridor.hsh.ActivityDetial;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.ADInfoModelForList;
import com.velridor.model.ActivityPage;
import com.velridor.model.ModifyActivPageParamModel;
import com.velridor.api.VolleyApiRequest;
import com.velridor.api.VolleyHelper;
import com.velridor.util.AppState;
import com.velridor.util.CommonUtils;
import com.velridor.util.CouponCodeEncoder;
import com.velridor.util.ToastUtil;

import java.io.UnsupportedEncodingException;

import roboguice.inject.InjectView;

/**
 * 优惠详情
 * 
 * */
public class ValidationActivity extends BaseActivity {

	@InjectView(R.id.titleView)
	TitleView titleView;
	@InjectView(R.id.countEdit)
	EditText countEdit;
	@InjectView(R.id.qrImage)
	ImageView qrImage;
	@InjectView(R.id.busNameText)
	TextView busNameText;
	@InjectView(R.id.udnoText)
	TextView udnoText;
	@InjectView(R.id.validDateText)
	TextView validDateText;
	
	@InjectView(R.id.unusedText)
	TextView unusedText;

	/**
	 * Built in onCreate with a fixed key and used to encode the QR payload.
	 */
	CouponCodeEncoder encoder;
	ConfirmMenuPopup sharePopup;
	/**
	 * Set to the scaled logo in showQrCode; createQrBitmap reads it, so it must be set before any
	 * QR bitmap is built.
	 */
	private Bitmap logoBitmap = null;
	private ActivityPage activityPage = null;
	private VolleyApiRequest  request = null;
	//特价数据
	private ADInfoModelForList promoInfo = null;
	
	Context context = this;
	private View.OnClickListener backListener = new ValidationPopupOpenListener(this);
	
	//底部弹出菜单监听器
	View.OnClickListener shareClickListener = new ValidationPopupClickListener(this);


	/**
	 * Gives package code access to the private showQrCode.
	 */
	static void displayQrCode(ValidationActivity activity, String message) {
		activity.showQrCode(message);
	}

	/**
	 * 显示二维码
	 * */
	private void showQrCode(String message) {
		// A null payload means encoding produced nothing, so the user is told and the screen
		// closes.
		if (message == null) {
			Toast.makeText(this, "生成二维码失败", Toast.LENGTH_SHORT).show();
			this.finish();
		} else {
			// 把标志图缩放到60x60
			logoBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.zhekoulogo)).getBitmap();  
			Matrix scaleTool = new Matrix();  
			// The scale factors are set per axis, so a logo of any size is brought to 60x60; for
			// example, a 120x90 logo scales by 0.5 and about 0.67.
			scaleTool.setScale(60f / logoBitmap.getWidth(), 60f / logoBitmap.getHeight());  
			logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth()  ,   
					logoBitmap.getHeight() , scaleTool , false ); 
			try {
				
				// Reinterprets the default-charset bytes as ISO-8859-1, one char per byte. The QR
				// writer encodes ISO-8859-1 by default, so it puts those same bytes into the code.
				message =  new String(message.getBytes(),"ISO-8859-1");
				qrImage.setImageBitmap(createQrBitmap(message));
			} catch (WriterException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
	}

	private static final int QR_WIDTH = 350, QR_HEIGHT = 350;

	/**
	 * 生产二维码图片,中间嵌入标志图
	 * 
	 * @param string
	 * @return
	 * @throws WriterException
	 */
	private Bitmap createQrBitmap(final String string) throws WriterException {
		// 生成二维矩阵
		BitMatrix matrix = new MultiFormatWriter().encode(string,
				BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);

		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int halfW = width / 2;
		int halfH = height / 2;

		int[] pixels = new int[width * height];

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Pixels strictly within 30 of the centre take the logo instead of the code. With
				// a 350x350 matrix the centre is 175, x runs from 146 to 204, and the logo column
				// read is x - 175 + 30, which gives 1 to 59.
				if (x > halfW - 30 && x < halfW + 30 && y > halfH - 30
						&& y < halfH + 30) {
					pixels[y * width + x] = logoBitmap.getPixel(x
							- halfW + 30, y - halfH + 30);
				} else {
					// Dark modules become opaque black; all other pixels keep the array's default
					// 0, which is fully transparent in ARGB_8888.
					if (matrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000;
					}
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		// 通过像素数组生成bitmap
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
	

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageBack:
			this.finish();
			break;
		case R.id.unusedText:
			//直接显示底部弹出菜单
			sharePopup = new ConfirmMenuPopup(ValidationActivity.this, shareClickListener);
			sharePopup.showAtLocation((View) findViewById(R.id.account), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
			break;
		case R.id.btnButStatus:
			
			ModifyActivPageParamModel modifyActivPageParamModel = new ModifyActivPageParamModel();
			modifyActivPageParamModel.IMIE = imei;
			modifyActivPageParamModel.UDID = activityPage.UDID;
			modifyActivPageParamModel.UDNO = activityPage.UDNO;
			modifyActivPageParamModel.UserID = AppState.getUserId(this);
			
			// A blank count ends the click without a request, and a count above 20 is refused with
			// a toast.
			String countStr = countEdit.getText().toString().trim();
			if(null == countStr || "".equals(countStr)){
				break;
			}
			
			Integer count = Integer.valueOf(countStr);
			if(count > 20){
				ToastUtil.showToast(context, "消费人数不能超过20");
				break;
			}
			
			modifyActivPageParamModel.UserCount = count;
			
			ToastUtil.showProgress(context);
			
			// The request carries the imei value, the coupon's UDID and UDNO, the user id and the
			// count; UdnoUpdateCallback handles the reply.
			request = new VolleyApiRequest(
					"http://api.example/HttpAPI/DiscountActivity.ashx?act=modifyactivpage",
					 modifyActivPageParamModel, new UdnoUpdateCallback(
							this));
			VolleyHelper.add(request);
			break;
		case R.id.btnModifyCount:
			findViewById(R.id.layoutModifyCount).setVisibility(View.VISIBLE);
			findViewById(R.id.btnModifyCount).setVisibility(View.GONE);
			break;
		case R.id.btnUserAdd:
			String addCountStr = countEdit.getText().toString().trim();
			if ("".equals(addCountStr)) {
				break;
			}
			// Stepping up from 20 gives 21, which is refused: the field stays at 20 and the add
			// button shows as disabled. Any lower result is written back, and both buttons return
			// to normal.
			Integer currentCount = Integer.valueOf(addCountStr)+1;

			if (currentCount > 20) {
				currentCount = 20;
				ToastUtil.showToast(context, "不能超过20");
				findViewById(R.id.btnUserAdd).setBackgroundResource(R.drawable.btn_count_disabled);
			}else{
				countEdit.setText(currentCount+"");
				findViewById(R.id.btnUserAdd).setBackgroundResource(R.drawable.btn_count_normal);
			}
	
			findViewById(R.id.btnUserDele).setBackgroundResource(R.drawable.btn_count_normal);
			break;
		case R.id.btnUserDele:
			String deleCountStr = countEdit.getText().toString().trim();
			if ("".equals(deleCountStr)) {
				break;
			}
			// Stepping down from 1 gives 0, which is refused: the field stays at 1 and the minus
			// button shows as disabled.
			Integer currentCount1 = Integer.valueOf(deleCountStr)-1;

			if (currentCount1 <= 0) {
				currentCount1 = 1;
				ToastUtil.showToast(context, "不能等于0");
				findViewById(R.id.btnUserDele).setBackgroundResource(R.drawable.btn_count_disabled);
			}else{
				countEdit.setText(currentCount1+"");
				findViewById(R.id.btnUserDele).setBackgroundResource(R.drawable.btn_count_normal);
			}
			findViewById(R.id.btnUserAdd).setBackgroundResource(R.drawable.btn_count_normal);	
			break;
			
		case R.id.tv_detial:
			// Opens the detail screen with the promo data under the tejia key and closes this one.
			CommonUtils.openActivity(this, ActivityDetial.class,"tejia",promoInfo);
			this.finish();
			
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.validation_layout);
		titleView.setTitle("电子惠券");
		titleView.setRightText("详情");
	
		// 得到加密类
		encoder = new CouponCodeEncoder("COUPON_KEY_PLACEHOLDER");
		// 通过Intent传递的数据对象
		activityPage = (ActivityPage) getIntent().getSerializableExtra(
				"ActivityPage");
		// Without an ActivityPage extra the screen stays blank: no fields are filled and no QR
		// code is built.
		if (null != activityPage) {
			// 获取特价信息
			promoInfo = (ADInfoModelForList) getIntent().getSerializableExtra("tejia");
			if(activityPage==null){
				ToastUtil.showToast(this, "该优惠券已使用或过期，需要重新获取！");
				CommonUtils.openActivity(this, ActivityDetial.class,"tejia",promoInfo);
				this.finish();
			}else{
			    countEdit.setText(activityPage.UserCount+"");
			    busNameText.setText(activityPage.BusName);
			    udnoText.setText(activityPage.UDNO);
			    // Moves the cursor to the end of the code when the view's text is spannable.
			    CharSequence text = udnoText.getText();
			    if (text instanceof Spannable) { 
		             Selection.setSelection((Spannable)text, text.length()); 
		         } 
			    validDateText.setText("有效期:"+activityPage.EvalueDateStr);
			    
			    final Boolean isSpecialMode = isSpecialModeCheck();
			    if (isSpecialMode) {
			    	unusedText.setVisibility(View.INVISIBLE);
			    	AppState.loadUserInfo(this).getUserNO();
			    }
		
			    
			    //显示二维码
			    String message = "HSH_HUIQUAN_UDNO:" + activityPage.UDNO;
				// The QR payload is HSH_HUIQUAN_UDNO: followed by the coupon code, and it is
				// encoded before it reaches showQrCode.
				showQrCode(encoder.encode(message));
		    }
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
