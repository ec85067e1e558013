/*
 * Baidu map overlay for one marker and its CommModel. A tap on its items shows an info bubble at
 * that stored marker with the model's name, toasts the address, and makes the name open the detail
 * screen. Without a model, a tap only shows a toast of emptyText. A PopupOverlay is built
 * alongside it; this class only ever hides it, on map taps.
 */
package com.velridor.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.velridor.hsh.R;
import com.velridor.model.CommModel;

import java.util.ArrayList;
import java.util.List;

public final class SingleItemOverlay extends ItemizedOverlay<OverlayItem> {
	// 用MapView构造ItemizedOverlay
	private MapView mapView;

	// 单个菜馆信息
	private CommModel commModel = null;

	// 百度覆盖物
	public List<OverlayItem> items = new ArrayList<OverlayItem>();

	// 定义Context
	Context context = null;

	// 用于弹出框的显示
	Toast toast = null;

	// Item的文字
	private String emptyText = "";

	// 单条覆盖物项
	private OverlayItem item;

	// 泡气球框
	private View infoView;

	// 泡卡片
	PopupOverlay popupOverlay = null;

	static View popupView = null;

	public SingleItemOverlay(Drawable defaultMarker, Context context,
			MapView mapView, CommModel model, OverlayItem overlayItem) {
		super(defaultMarker, mapView);
		Log.v("OverlayTest", "初始覆盖物");

		this.context = context;
		this.mapView = mapView;
		// onTap places the bubble at this stored item whatever index is tapped.
		this.item = overlayItem;
		this.commModel = model;

		// Inflated once and reused on every tap; the cast requires the context to be an Activity.
		infoView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.mapview_popupoverlay, null);
		// 左上对齐
		this.mapView.addView(infoView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.TOP | MapView.LayoutParams.LEFT));

		// Hidden until the first tap that finds a model.
		infoView.setVisibility(View.GONE);
		((LinearLayout) infoView).setGravity(Gravity.CENTER);

		// 泡泡的弹出层
		popupOverlay = new PopupOverlay(mapView, new NoOpPopupClickListener(this));
	}

	// 处理覆盖物点击事件
	@Override
	protected boolean onTap(int i) {
		// A null model is the only case that skips the bubble; neither branch uses the tapped
		// index i.
		if (this.commModel != null) {

			GeoPoint pt = item.getPoint();
			// 底部居中
			MapView.LayoutParams layParam = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, pt, MapView.LayoutParams.BOTTOM | MapView.LayoutParams.CENTER_HORIZONTAL);

			// Anchored at item's point.
			mapView.updateViewLayout(infoView, layParam);

			infoView.setVisibility(View.VISIBLE);
			// The address toast appears on every tap, together with the bubble.
			Toast.makeText(context, commModel.getBAdress(), Toast.LENGTH_SHORT).show();

			CommModel model = commModel;

			// Only the title view gets a listener here; the bubble's other views get none from
			// this class.
			TextView title = (TextView) infoView.findViewById(R.id.iv_goto);

			if (model != null) {
				if (model.getComName() != null) {
					title.setText(model.getComName());
				}
			}

			// 跳转到详细内容
			title.setOnClickListener(new CommDetailClickListener(this, model));
		} else {
			// With no model the bubble stays hidden and only this toast shows.
			Toast.makeText(context, emptyText, Toast.LENGTH_SHORT).show();
		}
		return true;
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		// Hides the popup built by this instance.
		if (popupOverlay != null) {
			// The popup is hidden before the tap goes to the base class, so a tap on the map
			// closes it.
			popupOverlay.hidePop();
		}
		super.onTap(pt, mapView);
		// Returning false lets the map keep handling the tap.
		return false;
	}

}
