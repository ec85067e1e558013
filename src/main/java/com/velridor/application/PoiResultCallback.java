/*
 * Lets a caller receive the POI list that the search listener builds from each search result.
 */
package com.velridor.application;

import com.velridor.model.PoiSearchModel;

import java.util.ArrayList;

public interface PoiResultCallback {
	/**
	 * 用以返回用户查询的POI信息
	 * @param poiSearchModels 储存POI数据的数组
	 */
	public void onPoiResultsReceived(ArrayList<PoiSearchModel> poiSearchModels);
}
