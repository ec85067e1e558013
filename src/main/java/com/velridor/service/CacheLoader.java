/*
 * Runnable that pulls about-page text, service classes and areas from the ApiClient held by
 * AppState and writes them to local storage. Each public flag, true by default, gates one section,
 * and the sections run in order on whatever thread executes run. Classes and areas are replaced
 * only when the server returns a non-empty list, so a null or empty reply keeps the stored data.
 */
package com.velridor.service;

import android.content.Context;

import com.velridor.api.ApiClient;
import com.velridor.database.AboutDao;
import com.velridor.database.AreaDao;
import com.velridor.database.ServeClassOperation;
import com.velridor.model.AboutModel;
import com.velridor.model.AreaModel;
import com.velridor.model.ClassModel;
import com.velridor.util.AppState;

import java.util.ArrayList;
import java.util.List;

public final class CacheLoader implements Runnable {
	public boolean loadAbout	= true;
	public boolean loadClasses	= true;
	public boolean loadAreas	= true;
	Context context;
	
	public CacheLoader(Context context){
		this.context = context;
	}

	@Override
	public final void run() {
		ApiClient networkService = AppState.getNetworkService();
		
		if(loadAbout){
			String hshContent = networkService.getAboutText();
			String hshUrl = networkService.getArticleUrl();
			String hshPhone = networkService.getPhone();
			
			AboutModel about = new AboutModel();
			about.setAboutContent(hshContent);
			about.setHshUrl(hshUrl);
			about.setHshPhone(hshPhone);
			AboutDao.getInstance(context);
			AboutDao.saveAbout(about);
		}
		
		if(loadClasses){
			ArrayList<ClassModel> classList = networkService.getClassList("0", "0");
			if(classList!=null && classList.size()>0){
				ServeClassOperation.getInstance(context);
				ServeClassOperation.deleteAll();
				ServeClassOperation.saveAll(classList);
			}
		}
		
		if(loadAreas){
			List<AreaModel> areas = networkService.getAreaList();
			if(areas!=null && areas.size()>0){
				// The new areas go into AppState between clearing and saving, so in-memory readers
				// see them before the DAO write finishes.
				AreaDao.getInstance(context);
				AreaDao.clearAreas();
				AppState.setAreas(areas);
				AreaDao.getInstance(context);
				AreaDao.saveAreas(areas);
			}
		}
	}

}
