/*
 * Shows a page's spinner while its image loads and hides it when the load completes or fails. On
 * failure, the FailReason type is mapped to a short English message and shown as a toast.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImagePagerLoadListener extends SimpleImageLoadingListener
{
	final ImagePagerAdapter parent;
	private final ProgressBar progressBar;

	ImagePagerLoadListener(final ImagePagerAdapter imagePagerAdapter, final ProgressBar progressBar)
	{
		this.parent = imagePagerAdapter;
		this.progressBar = progressBar;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view)
	{
		this.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, final FailReason paramFailReason)
	{
		// A failure type with no matching case goes through default and leaves message null.
		String message = null;
		switch (paramFailReason.getType())
		{
		case IO_ERROR:
			message = "Input/Output error";
			break;
		case DECODING_ERROR:
			message = "Image can't be decoded";
			break;
		case NETWORK_DENIED:
			message = "Downloads are denied";
			break;
		case OUT_OF_MEMORY:
			message = "Out Of Memory error";
			break;
		case UNKNOWN:
			message = "Unknown error";
			break;
		default:
			break;
		}
		Toast.makeText(this.parent.activity, message, Toast.LENGTH_SHORT).show();
		// The spinner is hidden after the toast on every failure path.
		this.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage)
	{
		this.progressBar.setVisibility(View.GONE);
	}
}
