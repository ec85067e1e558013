/*
 * Supplies an album grid in which each cell is a square ImageView built in code. Each cell is
 * shown with a placeholder bitmap and then filled by the shared ImageLoader from the album's
 * picture path.
 */
package com.velridor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velridor.hsh.R;
import com.velridor.model.BussAlbumModel;
import com.velridor.util.CommonUtils;
import com.velridor.util.ImageOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 企业相册
 */
public final class GalleryAdapter extends BaseAdapter {
	
	private ArrayList<BussAlbumModel> albums;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private Bitmap placeholderBitmap;
	
	private int imageSize;
	private DisplayImageOptions displayOptions = ImageOptionsFactory.createDefaultOptions();
	
	public GalleryAdapter(Context context, ArrayList<BussAlbumModel> albums) {
		super();
		this.context = context;
		this.placeholderBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.my_dialywork_photo);
		this.albums = albums;
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) context;
		int[] screen = CommonUtils.getScreenSize(activity);
		// Fits three cells per row after 10 px are taken from the width, e.g. a 1080 px screen
		// gives (1080 - 10) / 3 = 356 px.
		this.imageSize = (screen[0] - 10)/3;
	}
	
	@Override
	public int getCount() {
		// The constructor's list must not be null, because getCount reads it directly.
		return this.albums.size();
	}
	
	@Override
	public Object getItem(int pos) {
		return this.albums.get(pos);
	}
	
	@Override
	public long getItemId(int pos) {
		return pos;
	}
	
	@Override
	public View getView(int pos, View view, ViewGroup vg) {
		ImageView imageView;
		if(view == null) {
			// 建立单图ImageView
			imageView = new ImageView(this.context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					this.imageSize, this.imageSize));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			imageView = (ImageView) view;
		}
		
		// 取得图像路径
		imageView.setImageBitmap(this.placeholderBitmap);
		// The placeholder set just above replaces a recycled cell's old photo until the new load
		// finishes.
		String photoPath = this.albums.get(pos).getPicsrc();
		
		photoPath = "http://images.example/" + photoPath;
		
		this.imageLoader.displayImage(photoPath, imageView, displayOptions);
		
		return imageView;
	}
	
}
