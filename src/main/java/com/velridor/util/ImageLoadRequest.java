/*
 * Pairs a URL with its target ImageView. isViewReused compares these two fields against the
 * loader's current binding for the view.
 */
package com.velridor.util;

import android.widget.ImageView;

final class ImageLoadRequest {
	   final ImageLoader owner; 
	   public String url;
	   public ImageView view;

	   public ImageLoadRequest(ImageLoader o, String u, ImageView i) {
	      owner = o;
	      url = u;
	      view = i;
	   }
	}
