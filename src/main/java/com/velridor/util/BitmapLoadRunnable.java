/*
 * Worker-thread task that gets one request's bitmap, shapes it with the loader's shared settings,
 * and posts the result to the UI thread through BitmapDisplayRunnable.
 */
package com.velridor.util;

import android.app.Activity;
import android.graphics.Bitmap;

final class BitmapLoadRunnable implements Runnable {
	   final ImageLoader loader;
	   ImageLoadRequest task;

	   BitmapLoadRunnable(ImageLoader o, ImageLoadRequest p) {
	      loader = o;
	      task = p;
	   }

	   @Override
	   public final void run() {
	      if(! loader.isViewReused(task)) {
		      // ImageStoreManager is tried first. Only on a miss is loadBitmap called, and a
		      // non-null result is then saved back to the store.
		      Bitmap bmp = ImageStoreManager.getInstance().getBitmap(task.url, loader.context);
		      if(bmp==null){
		    	  bmp = loader.loadBitmap(task.url);
		    	  if(bmp!=null)ImageStoreManager.getInstance().saveBitmap(task.url, bmp, loader.context);
		      }
		      if(loader.rounded){
					bmp=BitmapHelper.toRoundBitmap(bmp);
			  }
		      // Corner rounding and scaling exclude each other, so targetWidth and targetHeight
		      // are ignored when cornerRadius is set. With no ratio the second argument is
		      // radius/1.5+13, so radius 30 gives 33.
		      if(loader.cornerRadius!=0&&loader.roundRatio==0F){
		    	  bmp = BitmapHelper.roundCorners(loader.cornerRadius, (float)(loader.cornerRadius/1.5+13), bmp);
		      }else if(loader.cornerRadius!=0&&loader.roundRatio!=0.0F){
		    	  bmp = BitmapHelper.roundCorners(loader.cornerRadius, (float)(loader.cornerRadius/loader.roundRatio), bmp);
		      }else{
		    	  if(loader.targetWidth>0&&loader.targetHeight>0){
		    		  bmp =BitmapHelper.scaleBitmap(bmp, loader.targetWidth, loader.targetHeight);
		    	  }
		      }
		     
		      // Checked again because the view may have been rebound during the slow load. In that
		      // case nothing is posted.
		      if(loader.isViewReused(task)) {
		         return;
		      }
		      // The cast requires the view's context to be an Activity.
		      BitmapDisplayRunnable bd = new BitmapDisplayRunnable(loader, bmp, task);
		      ((Activity)task.view.getContext()).runOnUiThread(bd);
	      }
	   }
	}
