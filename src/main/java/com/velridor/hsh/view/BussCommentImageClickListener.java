/*
 * Opens CommentAlumZoomGallery for a tapped comment picture, passing the host's picUrls under
 * "imagesurl" and the tapped position under "pos".
 */
package com.velridor.hsh.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class BussCommentImageClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final BussCommentDetial host;

    BussCommentImageClickListener(BussCommentDetial busscommentdetial)
    {
        super();
        host = busscommentdetial;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(host, CommentAlumZoomGallery.class);
        Bundle bundle = new Bundle();
        // picUrls is sent whole, so the gallery receives every picture and the index picks where
        // it starts.
        bundle.putSerializable("imagesurl", host.picUrls);
        bundle.putInt("pos", i);
        intent.putExtras(bundle);
        host.startActivity(intent);
    }
}
