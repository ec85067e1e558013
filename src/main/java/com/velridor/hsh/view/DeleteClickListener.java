/*
 * Deletes the photo whose index is tagged on a tapped delete button, dropping that entry from
 * AddComment's bitmaps and imagePaths and then refreshing its photoAdapter.
 */
package com.velridor.hsh.view;

import android.view.View;

import com.velridor.hsh.R;

final class DeleteClickListener implements View.OnClickListener {
	    final AddComment comment;

	DeleteClickListener(AddComment comment){
		this.comment= comment;
    }
	@Override
	public final void onClick(View v) {
		
		switch (v.getId()) {// 通过switch来判断单击的是哪个按钮
		case R.id.btn_delete:
			// 通过setTag()中存入的标签找到指定的图片
			int i = (Integer) v.getTag();
			// i is a primitive int, so remove(int) drops the entry at that index rather than
			// searching for an equal object.
			comment.bitmaps.remove(i);
			comment.imagePaths.remove(i); // a deleted photo is not uploaded
			comment.photoAdapter.notifyDataSetChanged();
			
			break;

		}

	}
}
