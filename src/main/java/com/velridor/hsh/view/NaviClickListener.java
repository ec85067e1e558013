/*
 * Starts turn-by-turn navigation in an external map app from the user's position to MapDaoHang's
 * model. On each click it first shows a notice toast and sets every mode button to its off image.
 * It then builds a NaviPara with both points and fixed labels and calls openBaiduMapNavi.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.hsh.R;
import com.velridor.util.ToastUtil;

final class NaviClickListener implements View.OnClickListener {
	final MapDaoHang mapDaoHang;

	NaviClickListener(MapDaoHang mapDaoHang) {
		this.mapDaoHang = mapDaoHang;
	}

	@Override
	public final void onClick(View view) {
		ToastUtil.showToast(this.mapDaoHang, "使用导航功能需安装 百度地图v5.0及其以上版本");
		// The bus, drive and walk buttons are set to their off images, and the detail button to
		// its plain image, before any check. These changes happen even when navigation is not
		// started.
		this.mapDaoHang.busButton.setImageResource(R.drawable.btn_daohang_bus_off);
		this.mapDaoHang.driveButton.setImageResource(R.drawable.btn_daohang_drive_off);
		this.mapDaoHang.walkButton.setImageResource(R.drawable.btn_daohang_walk_off);
		this.mapDaoHang.detailButton.setImageResource(R.drawable.btn_daohang_detail);
		GeoPoint startPoint = this.mapDaoHang.application.getGeoPoint().getPoint();
		GeoPoint endPoint = MapDaoHang.toGeoPoint(this.mapDaoHang.model);
		// Navigation starts only when both points are non-null. If either is null, only the toast
		// and the button changes remain.
		if ((startPoint != null) && (endPoint != null)) {
			NaviPara naviPara = new NaviPara();
			naviPara.startPoint = startPoint;
			naviPara.startName = "从这里开始";
			naviPara.endPoint = endPoint;
			naviPara.endName = "到这里结束";
			// Any exception from openBaiduMapNavi is caught and ignored, so a failed launch leaves
			// only the toast shown earlier.
			try {
				BaiduMapNavigation.openBaiduMapNavi(naviPara,
						this.mapDaoHang);
			} catch (Exception e) {
			}
		}
	}
}
