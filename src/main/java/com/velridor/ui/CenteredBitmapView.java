/*
 * Draws the map selection marker centred in the view and publishes the marker's top-left offsets
 * through static fields, which MyMapView reads to find the map point.
 */
package com.velridor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.velridor.hsh.R;

public final class CenteredBitmapView extends View {

	public static int offsetX;
	public static int offsetY;
	public static Bitmap bitmap;
	
	public CenteredBitmapView(Context context) {
		super(context);
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.map_selectposition_mark);
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Integer division: a 480-pixel-wide view and a 40-pixel bitmap give offsetX 240 - 20 =
		// 220.
		offsetX = getWidth()/2-bitmap.getWidth()/2;
		offsetY = getHeight()/2-bitmap.getHeight()/2;
		canvas.drawBitmap(bitmap, offsetX,  offsetY, null);
	}
}
