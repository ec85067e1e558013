/*
 * Full-screen zoomable gallery for album pictures, with a caption view. On create it reads the
 * album list and start position from the intent and maps each item to its picture source for a
 * GalleryImageAdapter. It selects that position and shows its description, then attaches selection
 * and click listeners built around this activity.
 */
package com.velridor.hsh.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velridor.adapter.GalleryImageAdapter;
import com.velridor.hsh.R;
import com.velridor.model.BussAlbumModel;
import com.velridor.ui.MyZoomGallery;

import java.util.ArrayList;

public class AlbumZoomGallery extends Activity {

	private MyZoomGallery gallery;
	private TextView descriptionView;
	ArrayList<BussAlbumModel> albums;
	private String[] picSources = null;

	/**
	 * A null or empty description hides the caption entirely instead of showing blank text.
	 */
	public final void showDescription(String description) {
		if (description == null || description.equals("")) {
			descriptionView.setVisibility(View.GONE);
		} else {
			descriptionView.setVisibility(View.VISIBLE);
			descriptionView.setText(description);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_layout);
		gallery = (MyZoomGallery) findViewById(R.id.gallery);
		descriptionView = (TextView) findViewById(R.id.description);
		
		Bundle bundle = getIntent().getExtras();
		int pos = bundle.getInt("pos");
		// With no list, nothing is set up: the gallery stays empty and no listeners are attached.
		albums = (ArrayList<BussAlbumModel>) bundle.getSerializable(BussAlbumModel.TAG);
		
		if (albums != null) {
			int size = albums.size();
			picSources = new String[size];
			for (int i = 0; i < size; i++) {
				BussAlbumModel item = albums.get(i);
				picSources[i] = item.getPicsrc();
			}
			GalleryImageAdapter adapter = new GalleryImageAdapter(this, picSources);

			gallery.setVerticalFadingEdgeEnabled(false);
			gallery.setHorizontalFadingEdgeEnabled(false);
			gallery.setAdapter(adapter);
			gallery.setSelection(pos);
			// The caption for the starting item is set directly here, because the selection
			// listener is only attached on the next line.
			showDescription(albums.get(pos).getDesstr());

			gallery.setOnItemSelectedListener(new GallerySelectionListener(this));
			gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		}
	}	
}
