/*
 * Holds the four views of one category row so ClassListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.velridor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 
 *@描述：关于分类视图的holder承载模型
 */
public final class ClassViewHolder {
	public ImageView checkView;
	public TextView nameView;
	public ImageView iconView;
	public LinearLayout container;
}
