/*
 * Fetches the start-page image settings and stores the full image URL under the startimgurl
 * preference. When the reply is null or IsStartPageImg is off, it stores an empty string instead,
 * so an earlier URL is not left behind.
 */
package com.velridor.service;

import android.content.Context;

import com.velridor.model.ImageLoadModel;
import com.velridor.util.AppState;
import com.velridor.util.PrefsUtil;

public final class StartPageImageLoader implements Runnable {
	Context context;

	public StartPageImageLoader(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		ImageLoadModel imageLoad = AppState.getNetworkService().getImageLoad();
		if(imageLoad!=null && imageLoad.IsStartPageImg){
			PrefsUtil.putString(context, "startimgurl", "http://startpage.example/"+imageLoad.getStratPageImg());
		}else{
			PrefsUtil.putString(context, "startimgurl", "");
		}
	}



}
