/*
 * Receives the map SDK's route search results for LineList and fills its route list. The driving,
 * transit and walking callbacks act, and all the others are empty. Each acting callback hides the
 * progress indicator, then either shows a toast and hides the list, or copies every plan into an
 * adapter. It sets that adapter on routeList and keeps it in the LineList field for that mode:
 * driveAdapter, busAdapter or walkAdapter.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoutePlan;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.velridor.adapter.RoutePlanAdapter;
import com.velridor.adapter.TransitRouteAdapter;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

/**
 * 路径查询结果监听器
 */
final class LineListSearchListener implements MKSearchListener {
	final LineList lineList;
	LineListSearchListener(LineList lineList) {
		this.lineList = lineList;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo addrInfo,
			int error) {
	}

	@Override
	public final void onGetBusDetailResult(
			MKBusLineResult busLineResult,
			int error) {
	}

	/** 驾车路线查询结果 */
	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult startRoute,
			int error) {
		// The progress indicator is hidden before any branch, so it closes on both failure and
		// success.
		ToastUtil.hideProgress();
		// A null result and a result with zero plans are treated the same way. Both show a toast,
		// hide routeList and switch LineList to its empty state.
		if ((startRoute == null)
				|| (startRoute.getNumPlan() == 0)){
			ToastUtil.showToast(lineList,
					"抱歉,没有找到结果");
			lineList.routeList.setVisibility(View.GONE);
			lineList.setListVisible(false, true);
			return;
		}
		lineList.setListVisible(true, false);
		ArrayList<MKRoutePlan> routeList = new ArrayList<MKRoutePlan>();
		// Plans are copied in index order from 0 to getNumPlan() minus 1. With 3 plans, the
		// adapter gets plans 0, 1 and 2.
		int k = startRoute.getNumPlan();
		for (int m = 0;m<k;m++) {

			routeList.add(startRoute.getPlan(m));
		}

		RoutePlanAdapter routePlanAdapter = new RoutePlanAdapter(
				lineList, routeList, "dri");
		lineList.routeList.setAdapter(routePlanAdapter);
		lineList.driveAdapter = routePlanAdapter;
	}

	@Override
	public final void onGetPoiDetailSearchResult(int type,
			int error) {
	}

	@Override
	public final void onGetPoiResult(MKPoiResult poiResult,
			int type, int error) {
	}

	@Override
	public final void onGetShareUrlResult(
			MKShareUrlResult shareUrlResult,
			int type, int error) {
	}

	@Override
	public final void onGetSuggestionResult(
			MKSuggestionResult suggestionResult,
			int error) {
	}

	@Override
	public final void onGetTransitRouteResult(
			MKTransitRouteResult startRoute, int error) {
		ToastUtil.hideProgress();
		// On this path routeList's visibility is left unchanged, unlike the driving and walking
		// paths. Only setListVisible(false, true) is called.
		if ((startRoute == null)
				|| (startRoute.getNumPlan() == 0)) {
			ToastUtil.showToast(lineList,
					"抱歉,没有找到结果");
			lineList.setListVisible(false, true);
			return;
		}
		lineList.setListVisible(true, false);
		ArrayList<MKTransitRoutePlan> roodPlanList = new ArrayList<MKTransitRoutePlan>();
		int k = startRoute.getNumPlan();
		for (int m = 0;m<k;m++) {

			roodPlanList.add(startRoute.getPlan(m));
		}

		TransitRouteAdapter transitRouteAdapter = new TransitRouteAdapter(
				lineList, roodPlanList);
		lineList.routeList.setAdapter(transitRouteAdapter);
		lineList.busAdapter = transitRouteAdapter;
	}

	@Override
	public final void onGetWalkingRouteResult(
			MKWalkingRouteResult walkingRouteResult, int error) {
		ToastUtil.hideProgress();
		// A null result hides routeList. A result with zero plans instead reaches the next check
		// after routeList has been made visible again.
		if (walkingRouteResult == null) {
			ToastUtil.showToast(lineList, "抱歉,没有找到结果");
			lineList.routeList.setVisibility(View.GONE);
			lineList.setListVisible(false, true);
			return;
		}
		lineList.routeList.setVisibility(View.VISIBLE);
		// Zero plans still show the toast and the empty state, but routeList keeps the VISIBLE
		// value set just above.
		if (walkingRouteResult.getNumPlan() == 0) {
			ToastUtil.showToast(lineList, "抱歉,没有找到结果");
			lineList.setListVisible(false, true);
			return;
		}
		lineList.setListVisible(true, false);
		ArrayList<MKRoutePlan> walkPlanList = new ArrayList<MKRoutePlan>();
		int k = walkingRouteResult.getNumPlan();
		for (int m = 0; m<k;m++) {
			walkPlanList.add(walkingRouteResult.getPlan(m));
		}
		
		RoutePlanAdapter routePlanAdapter = new RoutePlanAdapter(lineList, walkPlanList, "walk");
		lineList.routeList.setAdapter(routePlanAdapter);
		lineList.walkAdapter = routePlanAdapter;
	}

}
