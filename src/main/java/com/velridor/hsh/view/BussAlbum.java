/*
 * Business photo album grid. On create it takes the business id from the "album" extra and
 * requests page 1 with 50 pictures per page. It starts BussAlbumLoadTask with that condition and
 * the stored username and auto-login parameter. showAlbums gives the same list to the grid adapter
 * and to the item click listener, so a clicked position matches the list entry.
 */
package com.velridor.hsh.view;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.velridor.adapter.GalleryAdapter;
import com.velridor.base.TitleView;
import com.velridor.hsh.BaseActivity;
import com.velridor.hsh.R;
import com.velridor.model.BusinessPicSearchCondition;
import com.velridor.model.BussAlbumModel;
import com.velridor.model.CommModel;
import com.velridor.util.AppState;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class BussAlbum extends BaseActivity {
	@InjectView(R.id.buss_album) GridView grid;
	@InjectView(R.id.background_image) ImageView backgroundImage;
	/**
	 * Never changes from 1, so only the first page is requested.
	 */
	private int pageIndex = 1;

	// Fills the grid with the loaded album pictures
	void showAlbums(ArrayList<BussAlbumModel> albums) {
		grid.setAdapter(new GalleryAdapter(this, albums));
		grid.setOnItemClickListener(new BussAlbumItemClickListener(this, albums));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_Button_lefbtn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buss_album);
		TitleView title = (TitleView) this.findViewById(R.id.buss_album_title);
		title.setTitle("商户相册");

		CommModel comm = (CommModel) this.getIntent().getSerializableExtra("album");
		// Without the extra no task starts and the grid stays empty.
		if (comm != null) {
			BusinessPicSearchCondition condition = new BusinessPicSearchCondition();
			condition.setBID(comm.getBID());
			condition.setPageindex(pageIndex);
			// At most 50 pictures are requested per page.
			condition.setPagesize(50);
			String ID = AppState.getUsername(this);
			String autologin = AppState.getAutoLoginParam(this);
			
			BussAlbumLoadTask freTask = new BussAlbumLoadTask(this, condition,ID, autologin);
			freTask.execute((Void) null);
		}
	}
}
