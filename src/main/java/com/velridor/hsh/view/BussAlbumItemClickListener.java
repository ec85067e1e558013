/*
 * Opens AlbumZoomGallery when an album item is tapped, passing the whole items list under
 * BussAlbumModel.TAG and the tapped index under "pos", so the gallery can start at that picture.
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.BussAlbumModel;

import java.util.ArrayList;

final class BussAlbumItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final BussAlbum host;
    /**
     * The list given at construction; every click sends this list, not whatever the adapter holds
     * later.
     */
    private final ArrayList items;

    BussAlbumItemClickListener(BussAlbum bussalbum, ArrayList arraylist)
    {
        super();
        host = bussalbum;
        items = arraylist;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(host, AlbumZoomGallery.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BussAlbumModel.TAG, items);
        bundle.putInt("pos", i);
        intent.putExtras(bundle);
        host.startActivity(intent);
    }
}
