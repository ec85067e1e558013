/*
 * UI-thread step that puts a loaded bitmap into the request's ImageView, but only if the view is
 * still bound to that request's URL and the bitmap is not null.
 */
package com.velridor.util;

import android.graphics.Bitmap;

final class BitmapDisplayRunnable implements Runnable {
	   final ImageLoader loader;
	   Bitmap bitmap;
	   ImageLoadRequest task;

	   public BitmapDisplayRunnable(ImageLoader loader, Bitmap b, ImageLoadRequest p) {
	      this.loader = loader;
	      bitmap = b;
	      task = p;
	   }

	   @Override
	   public final void run() {
	       if(!loader.isViewReused(task)) {
	            if(bitmap != null) {
	               task.view.setImageBitmap(bitmap); 
	            }
	      }
	   }
	}
