/*
 * Finishes the owning ImagePagerActivity when an image page is tapped, reaching it through the
 * adapter.
 */
package com.velridor.hsh.view;

import android.view.View;

final class ImagePagerClickListener implements View.OnClickListener
{
	final ImagePagerAdapter parent;

	ImagePagerClickListener(final ImagePagerAdapter imagePagerAdapter)
	{
		this.parent = imagePagerAdapter;
	}

	@Override
	public final void onClick(final View paramView)
	{
		this.parent.activity.finish();
	}
}
