/*
 * Shows the images whose URLs come in the "imagesurl" extra in a zoomable gallery, starting at the
 * index in "pos". Item taps go to CloseItemClickListener.
 */
package com.velridor.hsh.view;

import android.app.Activity;
import android.os.Bundle;

import com.velridor.adapter.GalleryImageAdapter;
import com.velridor.hsh.R;
import com.velridor.ui.MyZoomGallery;

public class CommentAlumZoomGallery extends Activity {
	private MyZoomGallery gallery;
	private String[] imageUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_comment_alum_zoom_gallery);
		gallery = (MyZoomGallery) findViewById(R.id.alum_gallery);
		Bundle bundle = this.getIntent().getExtras();
		// getInt returns 0 when "pos" is absent, so the gallery then opens at the first image.
		int pos = bundle.getInt("pos");
		imageUrls = (String[]) bundle.getSerializable("imagesurl");
		// Without URLs the gallery stays empty and has no click listener.
		if (imageUrls != null) {
			GalleryImageAdapter adapter = new GalleryImageAdapter(this,
					imageUrls);
			gallery.setVerticalFadingEdgeEnabled(false);
			gallery.setHorizontalFadingEdgeEnabled(false);
			gallery.setAdapter(adapter);
			gallery.setSelection(pos);

			gallery.setOnItemClickListener(new CloseItemClickListener(this));
		}

	}

}
