package com.velridor.hsh;

import android.content.Intent;
import android.view.View;

import com.velridor.hsh.view.ImagePagerActivity;
import com.velridor.util.PrefsUtil;

/**
* 活动详情点击事件处理
*
*/

final class ActivityDetailClickListener implements View.OnClickListener {

	final ActivityDetial activity;

	/**
	 * Opens the large-image pager for an activity's pictures, starting at the tapped image.
	 */
	ActivityDetailClickListener(ActivityDetial activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Records the tapped image as 0–3 under "selectImageposition" before the pager starts.
		// istdlpic1, the banner and "more" all map to 0. Any other view leaves the stored value
		// unchanged.
		switch (v.getId()) {
		case R.id.istdlpic1:
		case R.id.atdl_pic:
		case R.id.istdlmore:
			PrefsUtil.putInt(activity.context, "selectImageposition", 0);
			break;
		case R.id.istdlpic2:
			PrefsUtil.putInt(activity.context, "selectImageposition", 1);
			break;
		case R.id.istdlpic3:
			PrefsUtil.putInt(activity.context, "selectImageposition", 2);
			break;
		case R.id.istdlpic4:
			PrefsUtil.putInt(activity.context, "selectImageposition", 3);
			break;
		default:
			break;
		}
		// Nothing opens when picSrcBig is null or empty.
		if (null != activity.picSrcBig && !activity.picSrcBig.equals("")) {

			// picSrcBig is a comma-separated list of relative paths. Example: "a.jpg,b.jpg" gives
			// two full URLs. split drops trailing empty entries, so "a.jpg," gives one.
			String[] imageUrls = activity.picSrcBig.split(",");
			for (int i = 0; i < imageUrls.length; i++) {
				imageUrls[i] = "http://lifeservice.example/" + imageUrls[i];
			}
			Intent intent = new Intent(activity, ImagePagerActivity.class); // 图片浏览页
			intent.putExtra("tejiagallery", imageUrls);
			activity.startActivity(intent);
		}
	}

}
