/*
 * Tap handler for InfoDetial's pictures: stores which picture was tapped under
 * selectImageposition. Then, if picSrc is non-empty, it turns the comma-separated paths into full
 * URLs and opens ImagePagerActivity with them in the tejiagallery extra.
 */
package com.velridor.hsh;

import android.content.Intent;
import android.view.View;

import com.velridor.hsh.view.ImagePagerActivity;
import com.velridor.util.PrefsUtil;

final class InfoDetailImageClickListener implements View.OnClickListener {

	final InfoDetial activity;

	InfoDetailImageClickListener(InfoDetial activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stores the tapped position 0–3. deal_picture_1, the top picture and "more" map to 0; other views
		// keep the previous value.
		switch (v.getId()) {
		case R.id.deal_picture_1:
		case R.id.top_picture:
		case R.id.more_button:
			PrefsUtil.putInt(activity.context, "selectImageposition", 0);
			break;
		case R.id.deal_picture_2:
			PrefsUtil.putInt(activity.context, "selectImageposition", 1);
			break;
		case R.id.deal_picture_3:
			PrefsUtil.putInt(activity.context, "selectImageposition", 2);
			break;
		case R.id.deal_picture_4:
			PrefsUtil.putInt(activity.context, "selectImageposition", 3);
			break;
		default:
			break;
		}
		// A null or empty picSrc opens nothing, yet the position above has already been written.
		if (null != activity.picSrc && !activity.picSrc.equals("")) {

			// split drops trailing empty strings, so "a.jpg,b.jpg," yields two paths.
			// "a.jpg,,b.jpg" keeps an empty middle entry that becomes the bare host prefix.
			String[] imageUrls = activity.picSrc.split(",");
			for (int i = 0; i < imageUrls.length; i++) {
				imageUrls[i] = "http://lifeservice.example/" + imageUrls[i];
			}
			Intent intent = new Intent(activity, ImagePagerActivity.class); // 图片浏览页
			intent.putExtra("tejiagallery", imageUrls);
			activity.startActivity(intent);
		}
	}

}
