/*
 * Shows an image for zooming: the "zoomurl" extra is looked up through ImageStoreManager, and when
 * a bitmap comes back a ZoomImageTouchListener is attached to handle touch zooming.
 */
package com.velridor.hsh.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.velridor.hsh.R;
import com.velridor.touch.ZoomImageTouchListener;
import com.velridor.util.ImageStoreManager;

/**
 * 图片放大
 *
 */
public class ShowImageZoomActivity  extends Activity {
	
	private Bitmap bitmap;
	private ImageView imageView;  //放大显示的图片
	
	int zoomMode = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.m_show_image_zoom);
		
		imageView = (ImageView)findViewById(R.id.ShowImageZoom_ImageView);
		
		Bundle extras =getIntent().getExtras();
		String url =extras.getString("zoomurl");
		
		bitmap =ImageStoreManager.getInstance().getBitmap(url, this);
		
		// With no bitmap no touch listener is set, so the view does not respond to touch.
		if(bitmap!=null) {
			ZoomImageTouchListener touchListener = new ZoomImageTouchListener(this, imageView,bitmap);
			imageView.setOnTouchListener(touchListener);
		}
	}
		
}
