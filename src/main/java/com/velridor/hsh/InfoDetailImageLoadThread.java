/*
 * Loads one image, the host prefix plus imagePath, into imageView through asyncLoader on its own
 * thread.
 */
package com.velridor.hsh;

import android.widget.ImageView;

final class InfoDetailImageLoadThread extends Thread {

	final InfoDetial activity;
	String imagePath = "";
	ImageView imageView = null;

	public InfoDetailImageLoadThread(InfoDetial activity, String imagePath,
			ImageView imageView) {
		this.activity = activity;
		this.imagePath = imagePath;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		// Target width is (screenWidth - 48) / 2 with integer division: a width of 720 gives 336.
		activity.asyncLoader.loadImage("http://lifeservice.example/" + imagePath,
				imageView, (activity.screenWidth - 48) / 2);
	}

}
