/*
 * Loads the banner image, the fixed host prefix plus bannerSrc, into bannerImage at screen width
 * on its own thread.
 */
package com.velridor.hsh;

final class InfoDetailFetchThread extends Thread {

	final InfoDetial activity;

	InfoDetailFetchThread(InfoDetial activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.imageLoader.loadImage("http://lifeservice.example/" + activity.bannerSrc,
				activity.bannerImage, activity.screenWidth);
	}

}
