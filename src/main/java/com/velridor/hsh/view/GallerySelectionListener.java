/*
 * Keeps the description text of AlbumZoomGallery in step with the selected picture. Each selection
 * looks up the album entry at the same position and passes its description to showDescription.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.widget.AdapterView;

import com.velridor.model.BussAlbumModel;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    GallerySelectionListener(final AlbumZoomGallery gallery) {
        this.gallery = gallery;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view,
                                     final int position, final long id) {
        final BussAlbumModel bamuModel = (BussAlbumModel) this.gallery.albums.get(position);
        this.gallery.showDescription(bamuModel.getDesstr());
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> arg0) {
    }
    final AlbumZoomGallery gallery;
}
