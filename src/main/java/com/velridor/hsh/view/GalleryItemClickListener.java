/*
 * Closes the AlbumZoomGallery screen when any item in its gallery is tapped; the position and id
 * of the tapped item are ignored.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    GalleryItemClickListener(final AlbumZoomGallery activity) {
        this.gallery = activity;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
                                  final int position, final long id) {
        this.gallery.finish();
    }
    final AlbumZoomGallery gallery;
}
