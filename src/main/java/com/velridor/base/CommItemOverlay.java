/*
 * Baidu map overlay that shows a list of markers and, when one is tapped, moves a single shared
 * info bubble over it, fills in the matching model's name and rewires the bubble's buttons.
 * Markers and models are parallel lists matched by index, so they must have the same length and
 * order. The constructor clears the map's overlays, adds the markers and attaches the hidden
 * bubble; onTap(int) then positions and shows it.
 */
package com.velridor.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

public final class CommItemOverlay extends ItemizedOverlay<OverlayItem> {

	// 用MapView构造ItemizedOverlay
	private MapView mapView;

	// 泡卡片
	static PopupOverlay popupOverlay = null;

	// 定义Context
	Context context = null;

	// 标题
	String title = "";

	// 用于弹出框的显示
	Toast toast = null;

	// 存储覆盖物
	public List<OverlayItem> items = new ArrayList<OverlayItem>();

	/**
	 * Parallel to items: models.get(i) belongs to items.get(i); onTap tolerates a null entry only
	 * when setting the title.
	 */
	private List<CommModel> models = new ArrayList<CommModel>();

	// 弹出框
	private View infoView;

	public CommItemOverlay(Drawable defaultMarker, Context context, MapView mapView, String title,
			List<OverlayItem> items, List<CommModel> models) {
		super(defaultMarker, mapView);
		this.context = context;
		this.mapView = mapView;
		this.items = items;
		this.models = models;
		this.title = title;

		// Removes whatever overlays the map already holds, so earlier marker sets do not stay on
		// screen next to these.
		mapView.getOverlays().clear();
		// 添加overlayitem
		this.addItem(this.items);

		// Inflated once and reused for every tap; the cast requires the context to be an Activity.
		// The 200-pixel width here is replaced by WRAP_CONTENT on the first tap.
		infoView = ((Activity) context).getLayoutInflater().inflate(R.layout.mapview_popupoverlay, null);
		// 左上对齐
		mapView.addView(infoView, new MapView.LayoutParams(200, MapView.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.TOP | MapView.LayoutParams.LEFT));

		// Hidden until a marker is tapped.
		infoView.setVisibility(View.GONE);
		((LinearLayout) infoView).setGravity(Gravity.CENTER);
	}

	public View getInfoView() {
		return infoView;
	}

	// 处理覆盖物点击事件
	@Override
	protected boolean onTap(int i) {
		// i indexes both lists; models must be at least as long as items or models.get below
		// throws.
		OverlayItem item = this.items.get(i);
		GeoPoint pt = item.getPoint();
		// 底部居中
		MapView.LayoutParams layParam = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, pt, MapView.LayoutParams.BOTTOM | MapView.LayoutParams.CENTER_HORIZONTAL);

		// The bubble's bottom centre sits on the tapped point.
		mapView.updateViewLayout(infoView, layParam);

		// Becomes visible on the first tap and stays visible, since onTap(GeoPoint, MapView)
		// leaves the bubble alone.
		infoView.setVisibility(View.VISIBLE);

		CommModel model = models.get(i);

		// New listeners are set on every tap, so the buttons always act on the model of the marker
		// tapped last.
		TextView btnMap = (TextView) infoView.findViewById(R.id.iv_search);
		TextView title = (TextView) infoView.findViewById(R.id.iv_goto);
		TextView btnLine = (TextView) infoView.findViewById(R.id.iv_navigate);

		if (model != null) {
			if (model.getComName() != null) {
				title.setText(model.getComName());
			}
		}

		// 跳转到详细内容
		btnMap.setOnClickListener(new CommDetailIntentClickListener(this, model));
		// 跳转到路线列表
		btnLine.setOnClickListener(new LineListIntentClickListener(this, model));

		// Returning true marks the marker tap as handled.
		return true;

	}

	// 处理mapview的点击事件
	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		// Taps elsewhere on the map go to the base class, and returning false lets the map keep
		// handling them; the bubble keeps its last position.
		super.onTap(pt, mapView);

		return false;
	}

}
