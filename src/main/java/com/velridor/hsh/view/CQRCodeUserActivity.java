/*
 * Shows a user's coupon as a QR code. The "ercode" extra is passed through CouponCodeEncoder, and
 * the encoded text is drawn as a 350 x 350 code with the launcher icon, scaled to 60 x 60, pasted
 * over its centre. When the encoder returns null, a toast is shown and the screen finishes before
 * any drawing.
 */
package com.velridor.hsh.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.util.CouponCodeEncoder;

import java.io.UnsupportedEncodingException;

public class CQRCodeUserActivity extends BaseActivity {
	private ImageView qrImage;
	private Bitmap logoBitmap = null;
	
	/**
	 * Needs logoBitmap to be set and at least 60 px on each side. Cells off the code stay 0
	 * (transparent), and only set cells are painted black.
	 */
	private Bitmap createQrBitmap(String content) throws WriterException {
		// 使用Zxing生成二维码图片
		BitMatrix bitMatrix = new MultiFormatWriter().encode(content,
				BarcodeFormat.QR_CODE, 350, 350);

		int w = bitMatrix.getWidth(), h = bitMatrix.getHeight(), halfW = w / 2, halfH = h / 2;
		int pixels[] = new int[w * h];

		for (int y = 0; y < h; y++) {
			int offset = y * w;
			for (int x = 0; x < w; x++) {
				// The strict bounds take a 59 x 59 centre square. With w = 350, halfW = 175, so x
				// runs from 146 to 204 and reads logo columns 1 to 59.
				if (x > halfW - 30 && x < halfW + 30 && y > halfH - 30 && y < halfH + 30) {// 该位置用于存放图标
					pixels[offset + x] = logoBitmap.getPixel(
							x - halfW + 30, y - halfH + 30);
				} else if (bitMatrix.get(x, y)) {
					pixels[offset + x] = 0xff000000;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

		return bitmap;
	}
	
	CouponCodeEncoder encoder;

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_couponuser);

		TitleView titleView = (TitleView) findViewById(R.id.user_qr_titleView);
		titleView.setTitle("二维码惠券");

		qrImage = (ImageView) findViewById(R.id.user_couponView_qrimage);

		encoder = new CouponCodeEncoder("REPLACE_WITH_COUPON_KEY");

		Bundle bundle = this.getIntent().getExtras();
		String userCouponCode = bundle.getString("ercode");

		String coupon = encoder.encode(userCouponCode);
		if (coupon == null) {
			Toast.makeText(this, "生成二维码失败", Toast.LENGTH_SHORT).show();
			this.finish();
			return;
		}

		// The logo must be ready before createQrBitmap runs, because that method reads its pixels.
		logoBitmap = ((BitmapDrawable) this.getResources().getDrawable(
				R.drawable.ic_launcher)).getBitmap();
		Matrix matrix = new Matrix();
		// The scale factors are set separately for each axis, so any icon ends up exactly 60 x 60,
		// even if this distorts its shape.
		matrix.setScale(60.0F / logoBitmap.getWidth(), 60.0F / logoBitmap.getHeight());
		logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, false);
		
		try {
			// Re-reads the default-charset bytes as ISO-8859-1, so each byte becomes one char
			// before encoding. Any non-ASCII character then turns into several chars.
			coupon = new String(coupon.getBytes(), "ISO-8859-1");
			qrImage.setImageBitmap(createQrBitmap(coupon));
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
