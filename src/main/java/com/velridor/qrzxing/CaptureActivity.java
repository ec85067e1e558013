/*
 * Scans QR codes from the camera preview. onResume opens the camera and starts the preview, and
 * each frame then reaches onPreviewFrame. There the frame's grey plane is binarized and passed to
 * a MultiFormatReader that onCreate limited to QR codes. The first successful decode sets decoded,
 * detaches the callback and shows the text. onPause stops and releases the camera, and
 * surfaceCreated retries starting the preview once the surface exists.
 */
package com.velridor.qrzxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.util.ToastUtil;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫一扫: decodes the camera preview frames with zxing until a QR code is read, then shows its text.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
		Camera.PreviewCallback, View.OnClickListener {
	private Camera camera;
	private Camera.Size previewSize;
	private SurfaceHolder holder;
	private TextView resultText;
	private final MultiFormatReader reader = new MultiFormatReader();
	/**
	 * Set once a code is read. It keeps later frames from being decoded, and on resume it stops
	 * the callback from being attached again.
	 */
	private boolean decoded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		TitleView titleView = (TitleView) findViewById(R.id.capture_title);
		titleView.setTitle("扫一扫");
		titleView.backButton.setOnClickListener(this);
		resultText = (TextView) findViewById(R.id.capture_result);
		holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		holder.addCallback(this);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
		reader.setHints(hints);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open throws when the camera is busy or absent; that case becomes null and is
			// reported with a toast.
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			ToastUtil.show(this, "无法打开摄像头");
			return;
		}
		// Read once per resume and used by onPreviewFrame as the frame's width and height.
		previewSize = camera.getParameters().getPreviewSize();
		camera.setDisplayOrientation(90);
		if (!decoded)
			camera.setPreviewCallback(this);
		startPreview();
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			// The callback is removed before release so no frame is delivered for a released
			// camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	/** The preview starts once the display surface can take it; until then the call fails and is retried from surfaceCreated. */
	private void startPreview() {
		if (camera == null)
			return;
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Log.i("CaptureActivity", "preview display not ready: " + e.getMessage());
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		int w = previewSize.width, h = previewSize.height;
		// The luminance source reads the first width times height bytes as the grey plane, so
		// shorter buffers are skipped. For example, 640x480 needs at least 307200 bytes.
		if (decoded || data == null || data.length < w * h)
			return;
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
		try {
			Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			decoded = true;
			cam.setPreviewCallback(null);
			resultText.setText(result.getText());
		} catch (ReaderException e) {
			// no QR code in this frame
		} finally {
			// Called after every attempt, success or not, so no reader state carries into the next
			// frame.
			reader.reset();
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		if (camera != null)
			camera.stopPreview();
	}
}
